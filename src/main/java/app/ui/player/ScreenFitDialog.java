/*
 * Dialog that sizes and positions its own window each time it is shown. Callers set width, height
 * or scale beforehand. show() applies centered sizing through setProperty. showRecordDialog(x, y)
 * shows the dialog and then anchors it at top-right offsets through setPropertyWithXY. Window
 * attributes are always written after super.show(), because showing applies the default layout.
 */
package app.ui.player;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;

public class ScreenFitDialog extends Dialog {
    public int width;
    public int height;
    /**
     * -1 means full base width. Any other value removes base/scale; for example, a 1080 px base
     * with scale 4 gives 1080 - 270 = 810.
     */
    public int scale = -1;
    public ScreenFitDialog(Context context) {
        super(context);
    }

    public ScreenFitDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setDialogWidthPx(int width){//直接设置宽为某个定值
        this.width = width;
    }

    public void setDialogHeight(int height){
        this.height = height;
    }
    public void setDialogWidth(int scale){//根据传入的比例减平均线减得需要宽度
        this.scale = scale;
    }

    private void setProperty(){
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = 0;
        int screenWidth;
        // The shorter screen side is the base width, so in landscape the screen height is used.
        if ((screenWidth = ScreenUtils.getScreenWidth())>ScreenUtils.getScreenHeight()){
            //如果是横屏
            screenWidth = ScreenUtils.getScreenHeight();
        }
        if (scale==-1)
            lp.width = screenWidth;
        else{
            lp.width = screenWidth - screenWidth/scale;
        }
        // A nonzero pixel width overrides the scale result; 0 means no width was set.
        if (width != 0){
            //如果指定了宽度
            lp.width = width;
        }
        if (height==0){
            //如果没有指定高度：适应内容
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }else {
            lp.height = height;
        }
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }


    private void setPropertyWithXY(int x, int y){
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = x;
        lp.y = y;
        // This path uses the full screen width rather than the shorter side, and it also stores
        // the result in width. A later show() therefore treats that result as an explicit width.
        lp.width = width = scale==-1 ? ScreenUtils.getScreenWidth()
                : ScreenUtils.getScreenWidth()-ScreenUtils.getScreenWidth()/scale;
        if (height == 0)
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        else
            lp.height = height;
        // With TOP|RIGHT gravity, x and y are offsets from the window's top-right corner.
        lp.gravity = Gravity.TOP|Gravity.RIGHT;
        window.setAttributes(lp);
    }
    @Override
    public void setContentView(@NonNull View view) {
        super.setContentView(view);
    }

    @Override
    public void show() {
        super.show();
        setProperty();
    }

    public void showRecordDialog(int x, int y){
        //设置坐标的时候，必须在show()之后，因为show（）会使用默认设置
        this.show();
        setPropertyWithXY(x,y);
    }

    public int getWidth(){
        return width;
    }
    public int getHeight(){
        return height;
    }
}
