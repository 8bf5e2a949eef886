/*
 * Shows the exercise catalogue in a list and keeps its highlighted row in step with the question
 * opened elsewhere. lazyInit builds the list off the main thread: QuestionConfigLoader runs on the
 * io scheduler, and ExerciseListConsumer receives its result on the main thread; both are given
 * this fragment. Selections arrive as DTExerciseLv1Bean events on the EventBus, which
 * ExerciseItemClickListener posts after a question is opened. The EventBus registration and the
 * load subscription both last from view creation to view destruction.
 */
package app.exercise.html;

import app.adapter.base.BaseSingleItemAdapter;
import app.adapter.base.entity.CatalogueTreeNode;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.exercise.adapter.ExerciseAdapter;

import com.dtedu.booksdk.R;
import com.dorlavio.dtedu.base.DTBaseFragment;
import com.dorlavio.dtedu.bean.DTExerciseLv0Bean;
import com.dorlavio.dtedu.bean.DTExerciseLv1Bean;
import com.dorlavio.dtedu.util.DTConstantsUtil;
import com.dorlavio.dtedu.util.DTDecryptUtil;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class ExerciseFragment extends DTBaseFragment implements BaseSingleItemAdapter.LoadMoreListener {

    public Context context;
    public RecyclerView recyclerView;
    public String rootPath;

    public String basePath;
    public String configPath;
    public String configFileName;
    public String decryptedConfigPath;

    public String argKey;

    public final List<CatalogueTreeNode> items = new ArrayList<>();

    public Disposable loadDisposable;

    public ExerciseAdapter adapter;
    public String questionCache;

    public ExerciseFragment() {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        // All four paths derive from EBOOK_FILEPATH: the folder /app/question/ under it, then
        // config.json and config_decrypt.json inside that folder.
        basePath = DTConstantsUtil.EBOOK_FILEPATH + "/app/question/";
        configPath = basePath + "config.json";
        configFileName = "config_decrypt.json";
        decryptedConfigPath = basePath + configFileName;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(DTExerciseLv1Bean lv1Bean) {
        // Selects the first level-1 row whose question equals the event's question. Level-0 rows
        // are skipped, and if nothing matches, the previous selection stays. The stored index is
        // the position in the adapter's data list, which convert compares with each row's adapter
        // position.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if(adapter.getData().get(i) instanceof DTExerciseLv1Bean){
                if(((DTExerciseLv1Bean) adapter.getData().get(i)).getQuestion().equals(lv1Bean.getQuestion())){
                    adapter.selectedPosition = i;
                    adapter.selectedQuestion = lv1Bean.getQuestion();
                    // Redrawing every row clears the old highlight as well as drawing the new one.
                    adapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dt_fragment_exercise, container, false);
        this.recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview);

        // Must stay paired with the unregister in onDestroyView, because EventBus refuses to
        // register the same subscriber twice when the view is created again.
        EventBus.getDefault().register(this);

        context = rootView.getContext();

        new DTDecryptUtil();

        return rootView;
    }

    @Override
    public void lazyInit() {
        if (getArguments() != null) {
            // argKey stays null when the fragment was created without arguments.
            argKey = getArguments().getString("key");
        }

        // The disposable is kept so onDestroyView can cancel a load that has not yet finished.
        loadDisposable = Observable.create(new QuestionConfigLoader(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ExerciseListConsumer(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Disposing here stops the consumer from touching the list after its views are gone. The
        // null check covers a view destroyed before lazyInit ran.
        if (this.loadDisposable != null && !this.loadDisposable.isDisposed()) {
            this.loadDisposable.dispose();
        }
        EventBus.getDefault().unregister(this);//解除绑定事件
    }

    @Override
    public void loadMore() {
        // After a one-second delay off the main thread, appends one first-level row with no
        // question, which convert draws in the default color.
        Flowable.just(new DTExerciseLv0Bean("Load more!", null))
                .delay(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {

                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requesting Long.MAX_VALUE asks for everything at once, so this single
                        // item is never held back.
                        s.request(Long.MAX_VALUE);

                    }

                    @Override
                    public void onNext(Object o) {

                        DTExerciseLv0Bean lv0Bean = (DTExerciseLv0Bean)o;
                        adapter.addData(lv0Bean);
                        // Once the list has more than ten rows, load-more is ended. For example,
                        // ten rows before this one gives eleven and calls loadMoreEnd, while nine
                        // gives ten and only completes this round.
                        if (adapter.getItemCount() > 10) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
