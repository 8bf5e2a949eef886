/*
 * Opens an xUtils-backed SQLite database for one entity class and migrates an older schema step by
 * step. Subclasses pass an entity class to one of the two constructors, which pick the database
 * file. getVersion gives the target version, and onUpdate runs the migrations from the stored
 * version onward by switch fall-through. Most migration statements go through execSql, which
 * prints and swallows database errors so that a failed statement does not stop the ones after it.
 */
package com.pelbelor.xxxx.aphone.db;

import android.content.Context;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.DAOImpl;
import com.lidroid.xutils.exception.DbException;

import app.common.utils.CommonUtils;
import com.pelbelor.xxxx.aphone.data.StoragePaths;
import zhl.common.oauth.OauthApplicationLike;

public class AppDao<T> extends DAOImpl<T> {


    /**
     * Each dbName value gets its own file under the root path's fyyx/tsd/db folder. For example,
     * dbName 1001 opens <root>/fyyx/tsd/db/1001, so the same entity class kept under two values
     * has two separate tables.
     */
    @SuppressWarnings("unchecked")
	public AppDao(Context mContext, Class<T> classT, long dbName) {
        super(mContext, classT,CommonUtils.getRootPath()+"/fyyx/tsd/db/"+dbName);
    }

	/**
	 * Takes the context from OauthApplicationLike, so callers pass none. With
	 * StoragePaths.enabledFlag true the file is xxfz_debug.db under the root path's fyyx/db
	 * folder; otherwise the bare name xxfz.db is handed to DAOImpl. All DAOs built this way under
	 * the same flag share one file and one schema version.
	 */
	public AppDao(Class<T> classT) {
		super(OauthApplicationLike.getOauthApplicationContext(), classT, StoragePaths.enabledFlag?CommonUtils.getRootPath() + "/fyyx/db/xxfz_debug.db":"xxfz.db");
	}

    /**
     * Prints a DbException instead of throwing it. A step that fails, such as a DROP TABLE on a
     * table that is not there or an ALTER adding a column that already exists, therefore lets the
     * rest of onUpdate go on.
     */
    private void execSql(DbUtils db, String sql) {
        try {
            db.execNonQuery(sql);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

	/**
	 * Target schema version; onUpdate's switch has cases up to 28. A new migration needs a higher
	 * number here and a new case placed after case 28's statement, with the break moved to the
	 * end.
	 */
	@Override
	public int getVersion() {
		return 28;
	}

	@Override
	public void onUpdate(DbUtils db, int oldVersion, int newVersion) {
		if (oldVersion == newVersion) {
			return;
		}
		// Only case 28 ends with break, so the switch enters at the stored version and falls
		// through every later case. A database at version 20 drops the tables of cases 20 and 21,
		// adds the book_id columns of case 23, drops the tables of case 27 and adds note_content
		// in case 28. A version that matches no case runs nothing.
		switch (oldVersion){
			case 1:
				execSql(db,"DELETE FROM com_pelbelor_xxxx_aphone_entity_BookVersionEntity");
			case 2:
				execSql(db,"ALTER TABLE com_pelbelor_xxxx_aphone_entity_SpokenResultEntity ADD COLUMN share_id INTEGER");
			case 3:
				execSql(db, "ALTER TABLE com_pelbelor_xxxx_aphone_entity_question_QUserAnswerEntity ADD COLUMN parent_guid TEXT");//3->4
			case 4:
				execSql(db, "ALTER TABLE com_pelbelor_xxxx_aphone_entity_outward_OutwardLessonEntity ADD COLUMN source_type INTEGER");//4->5
				// Clears the table right after adding source_type, so no row written under the old
				// schema remains with an empty source_type.
				execSql(db, "DELETE FROM com_pelbelor_xxxx_aphone_entity_outward_OutwardLessonEntity");
			case 5:
				execSql(db, "ALTER TABLE com_pelbelor_xxxx_aphone_entity_mclass_GiftEntity ADD COLUMN dynamic_image_url TEXT");
				execSql(db, "ALTER TABLE com_pelbelor_xxxx_aphone_entity_mclass_GiftEntity ADD COLUMN dynamic_audio_url TEXT");
				execSql(db, "ALTER TABLE com_pelbelor_xxxx_aphone_entity_mclass_GiftEntity ADD COLUMN dynamic_image_id INTEGER");
				execSql(db, "ALTER TABLE com_pelbelor_xxxx_aphone_entity_mclass_GiftEntity ADD COLUMN dynamic_audio_id INTEGER");
				execSql(db, "ALTER TABLE com_pelbelor_xxxx_aphone_entity_mclass_MyGiftEntity ADD COLUMN dynamic_image_url TEXT");
				execSql(db, "ALTER TABLE com_pelbelor_xxxx_aphone_entity_mclass_MyGiftEntity ADD COLUMN dynamic_audio_url TEXT");
				execSql(db, "ALTER TABLE com_pelbelor_xxxx_aphone_entity_mclass_MyGiftEntity ADD COLUMN dynamic_image_id INTEGER");
				execSql(db, "ALTER TABLE com_pelbelor_xxxx_aphone_entity_mclass_MyGiftEntity ADD COLUMN dynamic_audio_id INTEGER");
				// Moves paper_type values 1, 2, 3 to 2, 3, 1 through the unused values 100 and
				// 200; updating 1 to 2 directly would let the next step turn those same rows into
				// 3. Trace: a row at 1 becomes 100, then 2; a row at 2 becomes 200, then 3; a row
				// at 3 becomes 1 only after the old 1s were parked at 100, so they are not caught.
				// Unlike the steps around it, these calls are not wrapped by execSql, so the first
				// failure jumps straight to the catch.
				try{
					// 试卷类型重新编号：1->2，2->3，3->1（100、200 为中间值）
					db.execNonQuery("UPDATE com_pelbelor_xxxx_aphone_entity_question_PaperEntity set paper_type = 100 where paper_type = 1 ");
					db.execNonQuery("UPDATE com_pelbelor_xxxx_aphone_entity_question_PaperEntity set paper_type = 200 where paper_type = 2 ");
					db.execNonQuery("UPDATE com_pelbelor_xxxx_aphone_entity_question_PaperEntity set paper_type = 1 where paper_type = 3 ");

					db.execNonQuery("UPDATE com_pelbelor_xxxx_aphone_entity_question_PaperEntity set paper_type = 2 where paper_type = 100 ");
					db.execNonQuery("UPDATE com_pelbelor_xxxx_aphone_entity_question_PaperEntity set paper_type = 3 where paper_type = 200 ");


					// 答案分组前缀按同样方式重新编号
					db.execNonQuery("UPDATE com_pelbelor_xxxx_aphone_entity_question_QUserAnswerEntity set group_name = replace(group_name,'1_','100_') where group_name like '1_%'");
					db.execNonQuery("UPDATE com_pelbelor_xxxx_aphone_entity_question_QUserAnswerEntity set group_name = replace(group_name,'2_','200_') where group_name like '2_%'");
					db.execNonQuery("UPDATE com_pelbelor_xxxx_aphone_entity_question_QUserAnswerEntity set group_name = replace(group_name,'3_','1_')   where group_name like '3_%'");

					// This is the second pass of the group_name renumbering. A value such as 1_abc
					// became 100_abc above and now becomes 2_abc, while 2_abc became 200_abc and
					// turns into 3_abc next. 3_abc was rewritten to 1_abc only after the old 1_
					// values had been parked.
					db.execNonQuery("UPDATE com_pelbelor_xxxx_aphone_entity_question_QUserAnswerEntity set group_name = replace(group_name,'100_','2_') where group_name like '100_%'");
					db.execNonQuery("UPDATE com_pelbelor_xxxx_aphone_entity_question_QUserAnswerEntity set group_name = replace(group_name,'200_','3_') where group_name like '200_%'");
				}catch (Exception e){
					// If any renumbering statement failed, some rows may already carry new numbers
					// and others old ones, so both tables are emptied rather than left mixed.
					execSql(db,"DELETE FROM com_pelbelor_xxxx_aphone_entity_question_PaperEntity");
					execSql(db,"DELETE FROM com_pelbelor_xxxx_aphone_entity_question_QUserAnswerEntity");
				}

            case 6:
                execSql(db, "ALTER TABLE com_pelbelor_fep_aphone_entity_spoken_LessonPKResultEntity ADD COLUMN type INTEGER");//6--> 7
            case 7:
                execSql(db, "ALTER TABLE com_pelbelor_fep_aphone_entity_question_PaperEntity ADD COLUMN sub_question_index_string TEXT");//7--> 8
            case 8:
                execSql(db, "ALTER TABLE message_version_one ADD COLUMN remark TEXT");//8--> 9
            case 9:
                execSql(db, "ALTER TABLE message_version_one ADD COLUMN jump_op TEXT");//9--> 10
				execSql(db, "DROP TABLE com_pelbelor_xxxx_aphone_entity_BookDownloadInfoEntity");
				execSql(db, "DROP TABLE com_pelbelor_xxxx_aphone_entity_BookPageEntity");
				execSql(db, "DROP TABLE com_pelbelor_xxxx_aphone_entity_BookVersionEntity");
				execSql(db, "DROP TABLE com_pelbelor_xxxx_aphone_entity_ContentEntity");
				execSql(db, "DROP TABLE com_pelbelor_xxxx_aphone_entity_ResourceFileEn");
				execSql(db, "DROP TABLE com_pelbelor_xxxx_aphone_entity_spoken_LessonEntity");
				execSql(db, "DROP TABLE com_pelbelor_xxxx_aphone_entity_AppAdConfigEntity");
				execSql(db, "DROP TABLE com_pelbelor_xxxx_aphone_entity_BookUnitEntity");
            case 10:
				// Cases 16, 17, 21 and 27 drop several of these same tables again. On a database
				// that fell through from here, those repeated drops find nothing and execSql skips
				// them, while a database entering at a later case still gets the tables removed.
				execSql(db, "DROP TABLE com_pelbelor_fep_aphone_entity_BookDownloadInfoEntity");
				execSql(db, "DROP TABLE com_pelbelor_fep_aphone_entity_BookPageEntity");
				execSql(db, "DROP TABLE com_pelbelor_fep_aphone_entity_BookVersionEntity");
				execSql(db, "DROP TABLE com_pelbelor_fep_aphone_entity_ContentEntity");
				execSql(db, "DROP TABLE com_pelbelor_fep_aphone_entity_ResourceFileEn");
				execSql(db, "DROP TABLE com_pelbelor_fep_aphone_entity_spoken_LessonEntity");
				execSql(db, "DROP TABLE com_pelbelor_fep_aphone_entity_BookUnitEntity");
			case 11:
			case 12:
				execSql(db, "ALTER TABLE com_pelbelor_fep_aphone_entity_dubbing_DubEntity ADD COLUMN fluency INTEGER");//11-->13
				execSql(db, "ALTER TABLE com_pelbelor_fep_aphone_entity_dubbing_DubEntity ADD COLUMN integrity INTEGER");
				execSql(db, "ALTER TABLE com_pelbelor_fep_aphone_entity_dubbing_DubEntity ADD COLUMN pronunciation  INTEGER");
            case 13:
                execSql(db, "DROP TABLE com_pelbelor_fep_aphone_entity_question_PaperEntity");
            case 14:
                execSql(db, "DROP TABLE com_pelbelor_fep_aphone_entity_question_QUserAnswerEntity");
                execSql(db, "DROP TABLE com_pelbelor_fep_aphone_entity_question_PaperEntity");
			case 15:
                execSql(db,"DROP TABLE com.pelbelor.fep.aphone.entity_AppAdConfigEntity");
			case 16:
				execSql(db, "DROP TABLE com_pelbelor_fep_aphone_entity_BookDownloadInfoEntity");
				execSql(db, "DROP TABLE com_pelbelor_fep_aphone_entity_BookPageEntity");
				execSql(db, "DROP TABLE com_pelbelor_fep_aphone_entity_BookVersionEntity");
				execSql(db, "DROP TABLE com_pelbelor_fep_aphone_entity_ContentEntity");
				execSql(db, "DROP TABLE com_pelbelor_fep_aphone_entity_ResourceFileEn");
				execSql(db, "DROP TABLE com_pelbelor_fep_aphone_entity_spoken_LessonEntity");
				execSql(db, "DROP TABLE com_pelbelor_fep_aphone_entity_BookUnitEntity");
				execSql(db, "DROP TABLE com_pelbelor_fep_aphone_entity_BookPageDataEntity");
			case 17:
				execSql(db, "DROP TABLE com_pelbelor_fep_aphone_entity_BookDownloadInfoEntity");
				execSql(db, "DROP TABLE com_pelbelor_fep_aphone_entity_BookPageEntity");
				execSql(db, "DROP TABLE com_pelbelor_fep_aphone_entity_BookVersionEntity");
				execSql(db, "DROP TABLE com_pelbelor_fep_aphone_entity_ContentEntity");
				execSql(db, "DROP TABLE com_pelbelor_fep_aphone_entity_ResourceFileEn");
				execSql(db, "DROP TABLE com_pelbelor_fep_aphone_english_entity_spoken_LessonEntity");
				execSql(db, "DROP TABLE com_pelbelor_fep_aphone_entity_BookUnitEntity");
				execSql(db, "DROP TABLE com_pelbelor_fep_aphone_entity_BookPageDataEntity");
				execSql(db, "DROP TABLE com_pelbelor_fep_aphone_english_entity_dubbing_DubEntity");
				execSql(db, "DROP TABLE com_pelbelor_fep_aphone_english_entity_spoken_LessonSentenceEntity");
				execSql(db, "DROP TABLE com_pelbelor_fep_aphone_english_entity_spoken_LessonPKResultEntity");
				execSql(db, "DROP TABLE com_pelbelor_fep_aphone_english_entity_spoken_LessonCountRankEntity");
				execSql(db, "DROP TABLE com_pelbelor_fep_aphone_english_entity_question_PaperEntity");
			case 18:
				execSql(db, "ALTER TABLE com_pelbelor_fep_aphone_english_entity_abctime_ABCTimeBookEntity ADD COLUMN zip_version INTEGER");
            case 19:
                execSql(db, "DROP TABLE com_pelbelor_fep_aphone_english_entity_zhltime_ZHLTimeBookEntity");
			case 20:
				execSql(db, "DROP TABLE com_pelbelor_fep_aphone_entity_IconConfigEntity");
			case 21:
				execSql(db, "DROP TABLE com_pelbelor_fep_aphone_entity_MessageEn");
				execSql(db, "DROP TABLE com_pelbelor_fep_aphone_entity_BookPageDataEntity");
				execSql(db, "DROP TABLE com_pelbelor_fep_aphone_english_entity_course_CourseAdEntity");
				execSql(db, "DROP TABLE com_pelbelor_fep_aphone_english_entity_zhltime_ZHLTimeBookEntity");
				execSql(db, "DROP TABLE com_pelbelor_fep_aphone_entity_BookDownloadInfoEntity");
				execSql(db, "DROP TABLE com_pelbelor_fep_aphone_entity_BookPageEntity");
				execSql(db, "DROP TABLE com_pelbelor_fep_aphone_entity_BookVersionEntity");
				execSql(db, "DROP TABLE com_pelbelor_fep_aphone_entity_ContentEntity");
				execSql(db, "DROP TABLE com_pelbelor_fep_aphone_entity_ResourceFileEn");
				execSql(db, "DROP TABLE com_pelbelor_fep_aphone_english_entity_spoken_LessonEntity");
				execSql(db, "DROP TABLE com_pelbelor_fep_aphone_entity_BookUnitEntity");
				execSql(db, "DROP TABLE com_pelbelor_fep_aphone_english_entity_dubbing_DubEntity");
				execSql(db, "DROP TABLE com_pelbelor_fep_aphone_english_entity_spoken_LessonSentenceEntity");
				execSql(db, "DROP TABLE com_pelbelor_fep_aphone_english_entity_spoken_LessonPKResultEntity");
				execSql(db, "DROP TABLE com_pelbelor_fep_aphone_english_entity_spoken_LessonCountRankEntity");
				execSql(db, "DROP TABLE com_pelbelor_fep_aphone_english_entity_spoken_LessonPkRecordEntity");
				execSql(db, "DROP TABLE com_pelbelor_fep_aphone_english_entity_question_PaperEntity");
			case 22:
			case 23:
                execSql(db, "ALTER TABLE com_pelbelor_fep_aphone_entity_BookVersionEntity ADD COLUMN book_id INTEGER");
                execSql(db, "ALTER TABLE com_pelbelor_fep_aphone_entity_BookDownloadInfoEntity ADD COLUMN book_id INTEGER");
			case 27:
				execSql(db, "DROP TABLE com_pelbelor_fep_aphone_entity_BookDownloadInfoEntity");
				execSql(db, "DROP TABLE com_pelbelor_fep_aphone_entity_BookPageEntity");
				execSql(db, "DROP TABLE com_pelbelor_fep_aphone_entity_BookVersionEntity");
				execSql(db, "DROP TABLE com_pelbelor_fep_aphone_entity_ContentEntity");
				execSql(db, "DROP TABLE com_pelbelor_fep_aphone_entity_ResourceFileEn");
				execSql(db, "DROP TABLE com_pelbelor_fep_aphone_entity_BookPageDataEntity");
			// Reached by fall-through from every earlier case, then the break ends the chain.
			case 28:
                execSql(db, "ALTER TABLE com_pelbelor_fep_aphone_english_entity_recite_ArticleSentenceEntity ADD COLUMN note_content TEXT");
				break;
		}
	}
}
