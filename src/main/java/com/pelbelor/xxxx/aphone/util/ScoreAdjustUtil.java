/*
 * Turns scores into levels using thresholds kept per evaluation type, and supplies an oral test
 * ratio. A single map from EvaluationType to an instance with its own thresholds is built on first
 * use by initIfNeeded, which every public getter calls first. The defaults are 60, 75 and 85,
 * overridden by entries from a list saved in preferences under KEY_SCORE_ADJUST. The map is never
 * cleared here, since reset is empty, so thresholds read at first use stay for the life of the
 * process.
 */
package com.pelbelor.xxxx.aphone.util;

import com.pelbelor.xxxx.aphone.entity.ScoreRatioEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zhl.common.oauth.OauthApplicationLike;
import app.common.utils.DebugLog;
import app.common.utils.PreferenceStore;

/**
 * desc   : 成绩调整工具类
 */

public class ScoreAdjustUtil {
    private static final String ORAL_TEST_RATIO_KEY = "oral_test_ratio";
    /**
     * Stays 1 unless a stored oral_test_ratio entry with a nonzero min_value is found.
     */
    private static float oralTestRatio = 1;
    private static final String LEVEL_BAD = "bad";
    private static final String LEVEL_PASS = "pass";
    private static final String LEVEL_GOOD = "good";
    private static final String LEVEL_GREAT = "great";
    private float passThreshold = 60;
    private float goodThreshold = 75;
    private float greatThreshold = 85;

    private static Map<EvaluationType, ScoreAdjustUtil> adjustorsByType;

    private ScoreAdjustUtil() {
    }

    public static float getOralTestRatio() {
        initIfNeeded();
        return oralTestRatio;
    }

    /**
     * Only module ids 1, 2, 3 and 5 map to a type; any other id gives null and its entries are
     * ignored. The map must already be filled, which initIfNeeded ensures.
     */
    private static ScoreAdjustUtil getUtilForModule(int module_id) {
        switch (module_id) {
            case 1:
                return adjustorsByType.get(EvaluationType.Emigrated);
            case 2:
                return adjustorsByType.get(EvaluationType.PracticeSentence);
            case 3:
                return adjustorsByType.get(EvaluationType.Recite);
            case 5:
                return adjustorsByType.get(EvaluationType.PracticeWord);
            default:
                return null;
        }
    }

    /**
     * Checks from the top threshold down, so with the defaults a score of 80 gives 2 and 59.5
     * gives 0.
     */
    private int toLevel(float score) {
        if (score >= greatThreshold) {
            return 3;
        } else if (score >= goodThreshold) {
            return 2;
        } else if (score >= passThreshold) {
            return 1;
        }
        return 0;
    }

    public static int levelFor(float score, EvaluationType evaluationType) {
        initIfNeeded();
        // Every EvaluationType constant has an instance, so the lookup never returns null for a
        // non-null type.
        return adjustorsByType.get(evaluationType).toLevel(score);
    }

    /**
     * If either threshold is 10 or more, or 0, both are overwritten on this instance with 8 and 6,
     * and the new values persist for later calls; with the defaults, 75 triggers this, and a word
     * score of 7 then gives 1.
     */
    private int toWordLevel(float wordScore) {
        if (goodThreshold >= 10 || goodThreshold == 0 || passThreshold >= 10 || passThreshold == 0) {
            goodThreshold = 8f;
            passThreshold = 6f;
        }

        if (wordScore >= goodThreshold) {
            return 2;
        } else if (wordScore >= passThreshold) {
            return 1;
        }

        return 0;
    }

    public static int wordLevelFor(float wordScore, EvaluationType evaluationType) {
        initIfNeeded();

        return adjustorsByType.get(evaluationType).toWordLevel(wordScore);
    }

    private static void initIfNeeded() {
        if (adjustorsByType == null) {
            adjustorsByType = new HashMap<>();

            long time = System.currentTimeMillis();

            List<ScoreRatioEntity> scoreRatioEntityList = (List<ScoreRatioEntity>) PreferenceStore.getObject(OauthApplicationLike.getOauthApplicationContext(), "KEY_SCORE_ADJUST");

            //直接由本地预设
            adjustorsByType.put(EvaluationType.Emigrated, new ScoreAdjustUtil());
            // All four types get default instances before the stored list is read, so they have
            // entries even when nothing was stored.
            adjustorsByType.put(EvaluationType.PracticeSentence, new ScoreAdjustUtil());
            adjustorsByType.put(EvaluationType.Recite, new ScoreAdjustUtil());
            adjustorsByType.put(EvaluationType.PracticeWord, new ScoreAdjustUtil());

            // Stored integers are divided by 100, so a min_value of 6000 gives a threshold of 60
            // and an oral ratio min_value of 90 gives 0.9.
            if (scoreRatioEntityList != null) {
                for (ScoreRatioEntity entity : scoreRatioEntityList) {
                    if (!ORAL_TEST_RATIO_KEY.equals(entity.key_name)) {
                        continue;
                    }

                    // Only the first oral_test_ratio entry with a nonzero min_value is used; the
                    // break ignores any later ones.
                    if (entity.min_value != 0) {
                        oralTestRatio = entity.min_value / 100f;
                        break;
                    }
                }

                for (ScoreRatioEntity entity : scoreRatioEntityList) {
                    ScoreAdjustUtil scoreAdjustUtil = getUtilForModule(entity.module_id);

                    if (scoreAdjustUtil == null) {
                        continue;
                    }

                    // Entries named bad set nothing; pass and good take min_value while great
                    // takes max_value.
                    if (LEVEL_BAD.equals(entity.key_name)) {
                        continue;
                    } else if (LEVEL_PASS.equals(entity.key_name)) {
                        scoreAdjustUtil.passThreshold = entity.min_value / 100f;
                    } else if (LEVEL_GOOD.equals(entity.key_name)) {
                        scoreAdjustUtil.goodThreshold = entity.min_value / 100f;
                    } else if (LEVEL_GREAT.equals(entity.key_name)) {
                        scoreAdjustUtil.greatThreshold = entity.max_value / 100f;
                    }
                }
            }

            DebugLog.info("k_u", "ScoreAdjustUtil init time = " + (System.currentTimeMillis() - time));
        }
    }

    public static void reset() {
        //不在此重置
    }

    public enum EvaluationType {
        Emigrated, PracticeSentence, PracticeWord, Recite
    }
}
