/*
 * Reads six tables of the fitness database into model objects and writes finished workouts into
 * history, through Room. Writes go through one insertion adapter built in the constructor, which
 * binds each History field to a fixed column position inside a transaction. Every read follows the
 * same path: build the SQL, acquire a pooled RoomSQLiteQuery and bind the arguments at once. When
 * the read runs, it looks up column indexes by name and turns each cursor row into a model object.
 * All reads except getExercises are wrapped in a Single and run only on subscription; getExercises
 * queries at once on the caller's thread and returns a plain list.
 */
package workout.fitness.weightlossapp.db;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import workout.fitness.weightlossapp.model.Article;
import workout.fitness.weightlossapp.model.Exercise;
import workout.fitness.weightlossapp.model.History;
import workout.fitness.weightlossapp.model.SetEx;
import workout.fitness.weightlossapp.model.diet.Diet;

/**
 * Each Single runs its query when subscribed, on the subscriber's thread, and releases the
 * statement when it is collected. A Single whose query finds no row fails with
 * EmptyResultSetException.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DataDao_Impl implements DataDao {
  // The database that every query and the insert run against; this class only uses it and never
  // closes it.
  private final RoomDatabase __db;

  // Created once in the constructor and reused by every insertHistory call, so the INSERT text and
  // the binding rules live in one place.
  private final EntityInsertionAdapter<History> __insertionAdapterOfHistory;

  public DataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHistory = new EntityInsertionAdapter<History>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so the database assigns the next id.
        return "INSERT OR ABORT INTO `history` (`_id`,`exercises`,`calories`,`minutes`,`timestamp`,`courseId`,`day`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      // Positions 1 to 8 must follow the column order in createQuery; changing one list without
      // the other would store values in the wrong columns. A History built with its constructor
      // has id 0, so position 1 gets 0 and the row receives a generated id.
      @Override
      public void bind(SupportSQLiteStatement stmt, History value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getExercises());
        stmt.bindLong(3, value.getCalories());
        stmt.bindLong(4, value.getMinutes());
        stmt.bindLong(5, value.getTimestamp());
        stmt.bindLong(6, value.getCourseId());
        stmt.bindLong(7, value.getDay());
        stmt.bindLong(8, value.getType());
      }
    };
  }

  @Override
  public void insertHistory(final History history) {
    // Room's guard against calling this blocking method inside a suspending transaction; it runs
    // before the transaction opens.
    __db.assertNotSuspendingTransaction();
    // If insert throws, for example on a row whose _id already exists, which INSERT OR ABORT
    // rejects, setTransactionSuccessful is skipped and endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfHistory.insert(history);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Both bounds are exclusive: with start 100 and end 200, rows stamped 101 to 199 come back
  // oldest first, while rows at exactly 100 or 200 are left out. If start is not below end the
  // list is empty.
  @Override
  public Single<List<History>> getHistoryList(final int startTimestamp, final int endTimestamp) {
    final String _sql = "SELECT * FROM history WHERE timestamp > ? AND timestamp < ? ORDER BY timestamp";
    // Arguments are bound now, not at subscription, so every subscription to the returned Single
    // reruns the same range.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTimestamp);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTimestamp);
    return Single.fromCallable(new Callable<List<History>>() {
      @Override
      public List<History> call() throws Exception {
        // Runs on the thread that subscribes to the Single.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name once, before the loop; a missing column makes
          // getColumnIndexOrThrow throw, which the Single reports as an error instead of a list.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfExercises = CursorUtil.getColumnIndexOrThrow(_cursor, "exercises");
          final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
          final int _cursorIndexOfMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "minutes");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          // Sized to the row count; no matching rows give an empty list, not an error, unlike the
          // single-row queries below.
          final List<History> _result = new ArrayList<History>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final History _item;
            final int _tmpExercises;
            _tmpExercises = _cursor.getInt(_cursorIndexOfExercises);
            final int _tmpCalories;
            _tmpCalories = _cursor.getInt(_cursorIndexOfCalories);
            final int _tmpMinutes;
            _tmpMinutes = _cursor.getInt(_cursorIndexOfMinutes);
            final int _tmpTimestamp;
            _tmpTimestamp = _cursor.getInt(_cursorIndexOfTimestamp);
            final int _tmpCourseId;
            _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
            final int _tmpDay;
            _tmpDay = _cursor.getInt(_cursorIndexOfDay);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            // The constructor has no id parameter, so the key is read and set separately after
            // construction.
            _item = new History(_tmpExercises,_tmpCalories,_tmpMinutes,_tmpTimestamp,_tmpCourseId,_tmpDay,_tmpType);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so a failing row mapping does not leak the cursor; the statement
          // stays acquired until finalize.
          _cursor.close();
        }
      }

      // Releasing in finalize rather than at the end of call keeps the bound statement usable if
      // the Single is subscribed again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<History>> getHistoryList() {
    // Returns all rows, newest first, the reverse of the range query above; the row mapping below
    // is the same.
    final String _sql = "SELECT * FROM history ORDER BY timestamp DESC";
    // Nothing to bind, so the acquired statement is used as is.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<History>>() {
      @Override
      public List<History> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfExercises = CursorUtil.getColumnIndexOrThrow(_cursor, "exercises");
          final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
          final int _cursorIndexOfMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "minutes");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final List<History> _result = new ArrayList<History>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final History _item;
            final int _tmpExercises;
            _tmpExercises = _cursor.getInt(_cursorIndexOfExercises);
            final int _tmpCalories;
            _tmpCalories = _cursor.getInt(_cursorIndexOfCalories);
            final int _tmpMinutes;
            _tmpMinutes = _cursor.getInt(_cursorIndexOfMinutes);
            final int _tmpTimestamp;
            _tmpTimestamp = _cursor.getInt(_cursorIndexOfTimestamp);
            final int _tmpCourseId;
            _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
            final int _tmpDay;
            _tmpDay = _cursor.getInt(_cursorIndexOfDay);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item = new History(_tmpExercises,_tmpCalories,_tmpMinutes,_tmpTimestamp,_tmpCourseId,_tmpDay,_tmpType);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<Article>> getArticleList(final String language) {
    // A null language is bound as SQL NULL, and language = NULL is never true in SQL, so null
    // yields an empty list rather than every article.
    final String _sql = "SELECT * FROM article WHERE language = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    return Single.fromCallable(new Callable<List<Article>>() {
      @Override
      public List<Article> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          // The image field is not a column, so the articles returned here have image unset.
          final List<Article> _result = new ArrayList<Article>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Article _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfText);
            final String _tmpLanguage;
            _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            _item = new Article(_tmpId,_tmpTitle,_tmpText,_tmpLanguage);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<Article> getArticle(final int id) {
    final String _sql = "SELECT * FROM article WHERE _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return Single.fromCallable(new Callable<Article>() {
      @Override
      public Article call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final Article _result;
          // moveToFirst takes only the first row; since _id is the primary key there is at most
          // one.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfText);
            final String _tmpLanguage;
            _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            _result = new Article(_tmpId,_tmpTitle,_tmpText,_tmpLanguage);
          } else {
            _result = null;
          }
          // A missing id leaves _result null, so the Single fails with an exception whose message
          // carries the SQL text, instead of emitting null, which a Single cannot do.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<Diet> getDiet(final int day) {
    // getDietRu below runs the same query and mapping against diet_ru; both build Diet from the
    // same columns, so the two must stay in step.
    final String _sql = "SELECT * FROM diet WHERE day = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, day);
    return Single.fromCallable(new Callable<Diet>() {
      @Override
      public Diet call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
          final int _cursorIndexOfBreakfast = CursorUtil.getColumnIndexOrThrow(_cursor, "breakfast");
          final int _cursorIndexOfSnack = CursorUtil.getColumnIndexOrThrow(_cursor, "snack");
          final int _cursorIndexOfLunch = CursorUtil.getColumnIndexOrThrow(_cursor, "lunch");
          final int _cursorIndexOfDinner = CursorUtil.getColumnIndexOrThrow(_cursor, "dinner");
          final Diet _result;
          if(_cursor.moveToFirst()) {
            final String _tmpBreakfast;
            _tmpBreakfast = _cursor.getString(_cursorIndexOfBreakfast);
            final String _tmpSnack;
            _tmpSnack = _cursor.getString(_cursorIndexOfSnack);
            final String _tmpLunch;
            _tmpLunch = _cursor.getString(_cursorIndexOfLunch);
            final String _tmpDinner;
            _tmpDinner = _cursor.getString(_cursorIndexOfDinner);
            // Diet's constructor takes only the four meals, so day is set after construction from
            // its own column.
            _result = new Diet(_tmpBreakfast,_tmpSnack,_tmpLunch,_tmpDinner);
            final int _tmpDay;
            _tmpDay = _cursor.getInt(_cursorIndexOfDay);
            _result.setDay(_tmpDay);
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same as getDiet except for the table name diet_ru.
  @Override
  public Single<Diet> getDietRu(final int day) {
    final String _sql = "SELECT * FROM diet_ru WHERE day = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, day);
    return Single.fromCallable(new Callable<Diet>() {
      @Override
      public Diet call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
          final int _cursorIndexOfBreakfast = CursorUtil.getColumnIndexOrThrow(_cursor, "breakfast");
          final int _cursorIndexOfSnack = CursorUtil.getColumnIndexOrThrow(_cursor, "snack");
          final int _cursorIndexOfLunch = CursorUtil.getColumnIndexOrThrow(_cursor, "lunch");
          final int _cursorIndexOfDinner = CursorUtil.getColumnIndexOrThrow(_cursor, "dinner");
          final Diet _result;
          if(_cursor.moveToFirst()) {
            final String _tmpBreakfast;
            _tmpBreakfast = _cursor.getString(_cursorIndexOfBreakfast);
            final String _tmpSnack;
            _tmpSnack = _cursor.getString(_cursorIndexOfSnack);
            final String _tmpLunch;
            _tmpLunch = _cursor.getString(_cursorIndexOfLunch);
            final String _tmpDinner;
            _tmpDinner = _cursor.getString(_cursorIndexOfDinner);
            _result = new Diet(_tmpBreakfast,_tmpSnack,_tmpLunch,_tmpDinner);
            final int _tmpDay;
            _tmpDay = _cursor.getInt(_cursorIndexOfDay);
            _result.setDay(_tmpDay);
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Not wrapped in a Single: the query runs immediately on the calling thread and the list is
  // returned directly.
  @Override
  public List<Exercise> getExercises(final List<Integer> idList) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM exercises WHERE _id IN(");
    final int _inputSize = idList.size();
    // Adds one placeholder per id, so the SQL text changes with the list size; ids [3, 7, 9] give
    // IN(?,?,?) with three arguments bound at positions 1 to 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null element is bound as NULL and matches no row; a duplicated id still yields its row
    // once, since IN only tests membership.
    for (Integer _item : idList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "video");
      // Rows come back in the database's order, not the order of idList, and ids with no row are
      // simply absent.
      final List<Exercise> _result = new ArrayList<Exercise>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Exercise _item_1;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpVideo;
        _tmpVideo = _cursor.getString(_cursorIndexOfVideo);
        // Reps and type are not columns, so each Exercise built here has both at 0.
        _item_1 = new Exercise(_tmpName,_tmpId,_tmpVideo);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      // With no Single to outlive this call, the statement goes back to the pool right after the
      // cursor closes.
      _statement.release();
    }
  }

  // Returns the rows for one course day, in database order, or an empty list if the pair matches
  // nothing.
  @Override
  public Single<List<SetEx>> getSet(final int day, final int courseId) {
    final String _sql = "SELECT * FROM set_ex WHERE day = ? AND course_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, day);
    _argIndex = 2;
    _statement.bindLong(_argIndex, courseId);
    return Single.fromCallable(new Callable<List<SetEx>>() {
      @Override
      public List<SetEx> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfExerciseId = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise_id");
          final int _cursorIndexOfReps = CursorUtil.getColumnIndexOrThrow(_cursor, "reps");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
          final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
          final List<SetEx> _result = new ArrayList<SetEx>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SetEx _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpExerciseId;
            _tmpExerciseId = _cursor.getInt(_cursorIndexOfExerciseId);
            final int _tmpReps;
            _tmpReps = _cursor.getInt(_cursorIndexOfReps);
            final int _tmpDay;
            _tmpDay = _cursor.getInt(_cursorIndexOfDay);
            final int _tmpCourseId;
            _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
            // SetEx takes every column, id included, through its constructor, so no setters are
            // needed.
            _item = new SetEx(_tmpId,_tmpExerciseId,_tmpReps,_tmpDay,_tmpCourseId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
