/*
 * Sets up a fragment's list of exercises when it receives an event, and ignores the value it
 * receives. Top-level groups and their child exercises go into an adapter with a divider, a load
 * animation that runs only the first time, and an empty view. A click opens the exercise detail,
 * or it expands or collapses a group that has children. Before the detail opens it builds the list
 * of exercises that detail can move through. After any click it stores the clicked position and
 * question text in the adapter and redraws the list.
 */
package app.exercise.html;

import app.adapter.base.BaseSingleItemAdapter;

import app.exercise.adapter.ExerciseAdapter;
import app.ui.player.ScalePulseAnimations;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dtedu.booksdk.R;
import com.dorlavio.dtedu.bean.DTExerciseLv0Bean;
import com.dorlavio.dtedu.bean.DTExerciseLv1Bean;
import com.dorlavio.dtedu.main.view.DTBookMainActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment's recyclerView, context, items and the fields the click handler reads must be set
 * before accept is called.
 */
public class ExerciseListConsumer implements Consumer<Object> {
    public final ExerciseFragment fragment;

    public ExerciseListConsumer(ExerciseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object ignored) {
        DividerItemDecoration decoration = new DividerItemDecoration(fragment.getActivity(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(fragment.getResources().getDrawable(R.drawable.dt_inset_recyclerview_divider));
        fragment.recyclerView.addItemDecoration(decoration);
        fragment.recyclerView.setLayoutManager(new LinearLayoutManager(fragment.context));
        fragment.adapter = new ExerciseAdapter(fragment.items);
        fragment.adapter.openLoadAnimation(new ScalePulseAnimations());
        // Runs the load animation only the first time each row appears, not again when rows are
        // scrolled back into view.
        fragment.adapter.isFirstOnly(true);
        // The empty view is inflated against the list's parent but not attached to it, so the
        // adapter controls when it is shown.
        View emptyView = LayoutInflater.from(fragment.context).inflate(R.layout.dt_layout_empty, (ViewGroup) fragment.recyclerView.getParent(), false);
        fragment.adapter.setEmptyView(emptyView);
        fragment.recyclerView.setAdapter(fragment.adapter);
        fragment.adapter.setOnItemClickListener(new BaseSingleItemAdapter.ItemClickListener() {
            @Override
            public void onItemClick(BaseSingleItemAdapter adapter, View view, int position) {
                String name;
                String addition;
                List<DTExerciseLv1Bean> subItems = new ArrayList<>();
                // A child exercise opens with all of its siblings from the parent group; if no
                // parent is found, the list stays empty.
                if (adapter.getItem(position) instanceof DTExerciseLv1Bean) {
                    DTExerciseLv1Bean dtExerciseLv1Bean = (DTExerciseLv1Bean) adapter.getItem(position);
                    name = dtExerciseLv1Bean.getName();
                    addition = dtExerciseLv1Bean.getQuestion();

                    int parentPosition = adapter.getParentPosition(dtExerciseLv1Bean);
                    if (parentPosition != -1) {
                        DTExerciseLv0Bean item = (DTExerciseLv0Bean) ((ExerciseAdapter) adapter).getItem(parentPosition);
                        subItems = item.getSubItems();
                    }
                    ((DTBookMainActivity) fragment._mActivity).openExerciseDetail(name, addition, subItems, fragment.argKey);
                } else {
                    // For an empty group, when questionCache is "高中" and rootPath is "英语", every
                    // top-level item becomes one entry, so the detail can step through all of
                    // them; each item in items is cast to the top-level type.
                    if (fragment.questionCache.equals("高中") && fragment.rootPath.equals("英语") && (((DTExerciseLv0Bean) adapter.getItem(position)).getSubItems() == null || ((DTExerciseLv0Bean) adapter.getItem(position)).getSubItems().size() == 0)) {
                        for (int i = 0; i < fragment.items.size(); i++) {
                            DTExerciseLv0Bean btBookLv0Bean = (DTExerciseLv0Bean) fragment.items.get(i);
                            String name2 = btBookLv0Bean.getName();
                            String question = btBookLv0Bean.getQuestion();
                            subItems.add(new DTExerciseLv1Bean(name2, question));
                        }

                        DTExerciseLv0Bean btBookLv0Bean = (DTExerciseLv0Bean) adapter.getItem(position);
                        name = btBookLv0Bean.getName();
                        addition = btBookLv0Bean.getQuestion();
                        ((DTBookMainActivity) fragment._mActivity).openExerciseDetail(name, addition, subItems, fragment.argKey);
                    } else {
                        // Otherwise the group itself is the only entry; groups with children
                        // toggle open or closed instead of opening the detail.
                        DTExerciseLv0Bean dtExerciseLv0Bean = (DTExerciseLv0Bean) adapter.getItem(position);
                        name = dtExerciseLv0Bean.getName();
                        addition = dtExerciseLv0Bean.getQuestion();
                        subItems.add(new DTExerciseLv1Bean(name, addition));
                        if (adapter.getItem(position) instanceof DTExerciseLv0Bean) {
                            if (((DTExerciseLv0Bean) adapter.getItem(position)).getSubItems() == null || ((DTExerciseLv0Bean) adapter.getItem(position)).getSubItems().size() == 0) {
                                ((DTBookMainActivity) fragment._mActivity).openExerciseDetail(name, addition, subItems, fragment.argKey);
                            } else if (((DTExerciseLv0Bean) adapter.getItem(position)).isExpanded()) {
                                adapter.collapse(position);
                            } else {
                                adapter.expand(position);
                            }
                        } else {
                            ((DTBookMainActivity) fragment._mActivity).openExerciseDetail(name, addition, subItems, fragment.argKey);
                        }
                    }
                }
                ((ExerciseAdapter) adapter).selectedPosition = position;
                ((ExerciseAdapter) adapter).selectedQuestion = addition;
                // A full refresh lets every row redraw its selection state from the
                // selectedPosition and selectedQuestion just stored.
                adapter.notifyDataSetChanged();
            }
        });
    }
}
