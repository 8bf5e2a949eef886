/*
 * Custom view that draws colored rectangular hotspots over a page and reports taps on them. The
 * constructor works out how a source page of sourceWidth × sourceHeight fits into a display area
 * of dissWidth × dissHeight while keeping its aspect ratio, centering it with offsetX or offsetY.
 * onDraw and onTouchEvent map each item's x, y, width and height strings from source units to view
 * pixels with the same formula. ACTION_DOWN records the hit item and its rectangle. An ACTION_UP
 * inside that rectangle calls the listener set through setOnHotViewClickListener.
 */
package app.ui.player;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.dorlavio.dtedu.bean.DTPageItem2Bean;

import java.util.List;

public class HotspotView extends View{
    public List<DTPageItem2Bean> items;
    /**
     * The scaled values are the fitted on-screen size; the source values are the page size in the
     * items' own coordinate units.
     */
    public float scaledWidth,scaledHeight,sourceWidth,sourceHeight;
    public DTPageItem2Bean touchedItem;
    public HotspotClickListener clickListener;
    public float hotWidth;
    public float hotHeight;
    public float touchX = 0,touchY = 0 ;
    public float rectLeft = 0 ;
    public float rectTop = 0 ;
    public float rectRight = 0 ;
    public float rectBottom = 0 ;
    public float hotLeft,hotTop;
    public float offsetX,offsetY;
    public Paint paint = new Paint();
    public HotspotView(Context context, List<DTPageItem2Bean> items,
                       float scaledWidth, float scaledHeight, float sourceWidth, float sourceHeight,int dissWidth,int dissHeight) {
        super(context);
        this.items = items;
        this.scaledWidth = scaledWidth;//适配的宽高
        this.scaledHeight = scaledHeight;
        this.sourceWidth = sourceWidth;//原始宽高
        this.sourceHeight = sourceHeight;
        // Example: a 1000×2000 source (ratio 0.5) in a 1080×1920 area (ratio 0.5625) gives scaleH
        // < scaleD, so height limits the fit. With scaledHeight passed as 1920, the width becomes
        // 1000*1920/2000 = 960 and offsetX = (1080-960)/2 = 60. When scaleH > scaleD, width limits
        // the fit instead and the page is centered vertically.
        float scaleH = sourceWidth*1.0f/sourceHeight;
        float scaleD = dissWidth*1.0f/dissHeight;
        if (scaleH > scaleD) {
            offsetX = 0;
            offsetY = (dissHeight-sourceHeight*dissWidth*1.0f/sourceWidth)/2;
            this.scaledHeight = sourceHeight*dissWidth*1.0f/sourceWidth;
        } else if (scaleH < scaleD){
            offsetY = 0;
            offsetX = (dissWidth - sourceWidth * this.scaledHeight *1.0f/ sourceHeight) /2;
            this.scaledWidth = sourceWidth*this.scaledHeight*1.0f/sourceHeight;
        }else if(scaleH == scaleD){
            offsetX = 0;
            offsetY = 0;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0;i<items.size();i++){
            DTPageItem2Bean item = items.get(i);
            // Colors arrive as "0x…" strings. The prefix is swapped for "#" so that
            // Color.parseColor accepts them.
            String colorString  = item.getColor().replace("0x","#");
            paint.setColor(Color.parseColor(colorString));
            paint.setStyle(Paint.Style.FILL);
            // The alpha string is a 0–1 fraction scaled to 0–255. It is applied after setColor,
            // because setColor also overwrites the paint's alpha.
            paint.setAlpha((int) (255* Float.valueOf(item.getAlpha())));
            paint.setAntiAlias(true);
            //坐标转换
            hotWidth = Float.parseFloat(item.getWidth())*scaledWidth/sourceWidth;
            hotHeight = Float.parseFloat(item.getHeight())*scaledHeight/sourceHeight;
            hotLeft = Float.parseFloat(item.getX())*scaledWidth/sourceWidth+offsetX;
            hotTop = Float.parseFloat(item.getY())*scaledHeight/sourceHeight+offsetY;
            canvas.drawRect(hotLeft,hotTop,
                    hotLeft+hotWidth,
                    hotTop+hotHeight,
                    paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean consume = false;//是否消耗事件
        int action = event.getAction();
        switch (action){
            // The first item whose rectangle strictly contains the touch wins, and only a hit
            // consumes the event. When nothing is hit and super.onTouchEvent also declines,
            // Android does not deliver the rest of the gesture, so ACTION_UP normally arrives only
            // after a hit.
            case MotionEvent.ACTION_DOWN:
                touchX = event.getX();//点击区域的位置
                touchY = event.getY();
                touchedItem = null;
                for (int i = 0;i<items.size();i++) {//循环判断热区是否被触摸
                    DTPageItem2Bean item = items.get(i);
                    // The rect fields keep the last rectangle tested. After a hit, that is the
                    // touched hotspot's rectangle, which ACTION_UP checks against.
                    rectLeft = Float.parseFloat(item.getX())*scaledWidth/sourceWidth+offsetX;
                    rectTop = Float.parseFloat(item.getY())*scaledHeight/sourceHeight+offsetY;
                    rectRight = rectLeft+Float.parseFloat(item.getWidth())*scaledWidth/sourceWidth;
                    rectBottom = rectTop+Float.parseFloat(item.getHeight())*scaledHeight/sourceHeight;
                    if (touchX > rectLeft && touchX < rectRight & touchY > rectTop & touchY < rectBottom) {
                        touchedItem = item;
                        consume = true;
                        break;
                    }
                }
                break;
                //手放开触摸点的坐标
            case MotionEvent.ACTION_UP:
                touchX = event.getX();//点击区域的位置
                touchY = event.getY();

                // The release must fall inside the same rectangle recorded at ACTION_DOWN. The
                // listener must already be set through setOnHotViewClickListener.
                if (touchX > rectLeft && touchX < rectRight & touchY > rectTop & touchY < rectBottom) {
                    clickListener.onHotspotClick(touchedItem);
                }

                break;
        }
        if (consume)
            return true;
        return super.onTouchEvent(event);
    }

    public interface HotspotClickListener{
        void onHotspotClick(DTPageItem2Bean bean);
    }

    public void setOnHotViewClickListener(HotspotClickListener listener){
        this.clickListener = listener;
    }

}
