/*
 * Connects a sentence-evaluation recorder to a screen-level Listener. It extends BaseOralRecorder,
 * registers itself as the recorder's OralEvalCallback, and starts a run with the WebRecordEntity's
 * text and type. Each callback that does work is re-posted to the activity's UI thread first, so
 * Listener methods run on the main thread. After a finished record, a failure, a stop, a result or
 * a cancel, the presenter calls cancel() on the recorder. The recordStarted flag, set once
 * recording begins, decides whether stopIfRecording releases the recorder.
 */
package com.pelbelor.xxxx.aphone.util.recordaudio;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.pelbelor.xxxx.aphone.entity.PCLine;
import com.pelbelor.xxxx.aphone.entity.PCResult;
import com.pelbelor.xxxx.aphone.entity.PCWord;
import com.pelbelor.xxxx.aphone.summer.entity2.WebRecordEntity;
import com.pelbelor.xxxx.aphone.util.ScoreAdjustUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;

public class OralRecordPresenter extends BaseOralRecorder implements OralEvalCallback
{

    /**
     * Receives every forwarded event; most callbacks check it for null before use.
     */
    private Listener               resultListener;
    private WebRecordEntity        recordEntity;
    /**
     * Written only on the UI thread in onRecordStarted and read by stopIfRecording.
     */
    private boolean                recordStarted = false;

    public OralRecordPresenter(BaseActivity act, WebRecordEntity entity, Listener l)
    {
        super(act);
        this.recordEntity = entity;
        this.resultListener = l;
        // Registers this object as the recorder's callback; startEvaluation also passes this again
        // for the run itself.
        setListener(this);
    }

    /**
     * Returns the mean of the per-line scores, truncated toward zero, or 0 when there is no result
     * or no lines. For example, line scores 80, 75 and 90 sum to 245, and 245 / 3 = 81.67 becomes
     * 81.
     */
    private int averageScore(PCResult pcResult)
    {
        if (pcResult != null && pcResult.lines != null && pcResult.lines.size() != 0)
        {
            float average = 0;
            for (int i = 0; i < pcResult.lines.size(); i++)
            {
                average += pcResult.lines.get(i).score;
            }
            average = average / pcResult.lines.size();
            return (int) average;
        }
        return 0;
    }

    /**
     * UI-facing events, each delivered on the main thread.
     */
    public interface Listener
    {
        public void onStart();

        public void onComplete();

        public void onVolume(int volume);

        public void onResult(String judgeResult, String audioPath);

        public void onError(String errMsg);

        public void onAborted();
    }

    /**
     * Ends the current run by cancelling the recorder; each terminal callback calls it after
     * notifying the Listener.
     */
    private void resetState()
    {
        cancel();
    }

    /**
     * Colours each scored word inside the given text by its level and returns the spanned text.
     * Indexes come from the unchanged text, since the builder is never modified.
     */
    private Spanned buildHighlightedText(String surffix, PCResult pcResult)
    {
        List<String> stateList = new ArrayList<String>();
        List<Integer> scoreList = new ArrayList<Integer>();
        StringBuilder builder = new StringBuilder(surffix);
        SpannableString spannableString = new SpannableString(builder.toString());
        // Only the first line's word list is checked here; later lines with null words are skipped
        // while flattening.
        if (pcResult != null && pcResult.lines != null && pcResult.lines.size() != 0
                && pcResult.lines.get(0).words != null)
        {
            List<PCWord> words = new ArrayList<PCWord>();
            for (PCLine line : pcResult.lines)
            {
                if (line.words != null)
                {
                    words.addAll(line.words);
                }
            }
            // Words whose type is 4 are dropped and never get a colour.
            Iterator<PCWord> iterator = words.iterator();
            while (iterator.hasNext())
            {
                PCWord word = iterator.next();
                if (word.type == 4)
                {
                    iterator.remove();
                }
            }

            // Searching resumes after the previous match, so a repeated word maps to its next
            // occurrence. A word that is not found is skipped and does not move the cursor.
            int startIndex = 0;
            for (int i = 0; i < words.size(); i++)
            {
                PCWord pcWord = words.get(i);
                // This rewrites the text on the parsed word object itself, turning each '~' into a
                // space before searching.
                pcWord.text = pcWord.text.replace("~", " ");
                int beginIndex = builder.indexOf(pcWord.text, startIndex);
                if (beginIndex == -1)
                {
                    continue;
                }
                int endIndex = beginIndex + pcWord.text.length();
                if (endIndex + 1 <= builder.length())
                {
                    endIndex += 1;
                }
                startIndex = endIndex;
                //根据不同的分数进行不同的颜色设置
                if (ScoreAdjustUtil.wordLevelFor((float) pcWord.score, ScoreAdjustUtil.EvaluationType.PracticeWord) == 2)
                {
                    // Level 2 is green, level 0 is red, and any other level is black.
                    ForegroundColorSpan span = new ForegroundColorSpan(OralEvalUtil.OralColor.GREEN.color);
                    spannableString.setSpan(span, beginIndex, endIndex,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                else
                {
                    if (ScoreAdjustUtil.wordLevelFor((float) pcWord.score, ScoreAdjustUtil.EvaluationType.PracticeWord) == 0)
                    {
                        ForegroundColorSpan span = new ForegroundColorSpan(OralEvalUtil.OralColor.RED.color);
                        spannableString.setSpan(span, beginIndex, endIndex,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    else
                    {
                        ForegroundColorSpan span = new ForegroundColorSpan(OralEvalUtil.OralColor.BLACK.color);
                        spannableString.setSpan(span, beginIndex, endIndex,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            return spannableString;
        }
        else
        {
            // Without word details, the whole text is returned in one red font.
            return Html.fromHtml("<font color='#E60013'>" + surffix + "</font>");
        }
    }

    /**
     * Starts recording with the entity, its oral text, a fixed 1.2f argument, and the oral type
     * turned into a string, with this object as the callback.
     */
    public void startEvaluation()
    {
        super.startSentenceEval(recordEntity, recordEntity.oralText, 1.2f, recordEntity.oralType + ""
                , this);
    }

    @Override
    public void onRecordFinished(final EvalSegment segment, Object tag)
    {
        // The segment's start value is passed to onError as the message text, and then the
        // recorder is cancelled.
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                if (resultListener != null)
                {
                    resultListener.onError(segment.start + "");
                }
                resetState();
            }
        });
    }

    @Override
    public void onVolumeChanged(final int volume)
    {
        // Volume updates are forwarded without resetting anything.
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                resultListener.onVolume(volume);
            }
        });
    }

    @Override
    public void onEvaluationFailed(Object yyDirectory)
    {
        // Reports a fixed failure message and cancels the recorder.
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                if (resultListener != null)
                {
                    resultListener.onError("评测失败");
                }
                resetState();
            }
        });
    }

    @Override
    public void onRecordStopped()
    {
        // A normal stop shows up as onComplete, and the recorder is still cancelled afterwards.
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                if (resultListener != null)
                {
                    resultListener.onComplete();
                }
                resetState();
            }
        });
    }

    @Override
    public void onEvaluationResult(final String result, final String audio, boolean isSilence
            , Object extra)
    {
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                PCResult pcResult = new PCResult();
                // A parse failure is logged and reported through onError instead of onResult, and
                // the recorder is still cancelled below.
                try
                {
                    // Parses the JSON with the shared Gson converter. The Listener then receives
                    // the raw JSON string and audio path, not the parsed object.
                    pcResult = AbsResult.getGsonConverter()
                            .fromJson(result, PCResult.class);
                    buildHighlightedText(recordEntity.oralText, pcResult);
                    averageScore(pcResult);
                    if (resultListener != null)
                    {
                        resultListener.onResult(result, audio);
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    if (resultListener != null)
                    {
                        resultListener.onError("评测失败");
                    }
                }
                resetState();
            }
        });
    }

    @Override
    public void onRecordStarted(int audioRecorderSessionId)
    {
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // The flag is set on the UI thread before onStart is delivered.
                recordStarted = true;
                if (resultListener != null)
                {
                    resultListener.onStart();
                }
            }
        });
    }

    /**
     * Deliberately empty; a reset sends nothing to the Listener.
     */
    @Override
    public void onReset()
    {
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    @Override
    public void onCancel()
    {
        // User or recorder cancellation reaches the Listener as onAborted.
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                if (resultListener != null)
                {
                    resultListener.onAborted();
                }
                resetState();
            }
        });
    }

    /**
     * Releases the recorder only if a start has been reported; otherwise it does nothing.
     */
    public void stopIfRecording()
    {
        if (recordStarted)
        {
            super.release();
        }
    }

    /**
     * Releases the recorder and then cancels it, in that order.
     */
    public void restart()
    {
        release();
        cancel();
    }
}
