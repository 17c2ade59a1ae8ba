/*
 * Room-generated database that supplies the open helper, the change tracker, table wiping and the
 * DAO for AppDatabase. createOpenHelper wraps a RoomOpenHelper whose delegate creates, drops and
 * validates the six tables. The configured factory then builds the SQLite helper, which opens the
 * file lazily on first access. The same six table names must agree across createAllTables,
 * dropAllTables, validateMigration, createInvalidationTracker and clearAllTables; if a table is
 * renamed in one place but not the others, creation, validation or change tracking will disagree.
 * dataDao hands out a single lazily built DataDao_Impl shared by all callers.
 */
package workout.fitness.weightlossapp.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // volatile makes the double-checked locking in dataDao safe: another thread either sees null and
  // takes the lock, or sees a fully built DAO.
  private volatile DataDao _dataDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The version passed to the delegate must equal the @Database version 2; RoomOpenHelper
    // compares it with the stored version to decide whether migrations run.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // AUTOINCREMENT on _id means SQLite never reuses the id of a deleted history row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `history` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `exercises` INTEGER NOT NULL, `calories` INTEGER NOT NULL, `minutes` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `courseId` INTEGER NOT NULL, `day` INTEGER NOT NULL, `type` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `article` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `text` TEXT, `language` TEXT)");
        // diet_ru and diet share one column layout, which lets DataDao read both into the same
        // Diet type.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `diet_ru` (`day` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `breakfast` TEXT, `snack` TEXT, `lunch` TEXT, `dinner` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `diet` (`day` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `breakfast` TEXT, `snack` TEXT, `lunch` TEXT, `dinner` TEXT)");
        // Unlike history, article and the diet tables, exercises and set_ex declare _id without
        // AUTOINCREMENT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `exercises` (`name` TEXT, `_id` INTEGER NOT NULL, `video` TEXT, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `set_ex` (`_id` INTEGER NOT NULL, `exercise_id` INTEGER NOT NULL, `reps` INTEGER NOT NULL, `day` INTEGER NOT NULL, `course_id` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        // Room stores the schema identity hash in a fixed row of this table and compares it on
        // every open; a mismatch means the schema changed without a version bump.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"10d252133657c8ac471e90b505643cd2\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used for destructive recreation; room_master_table is kept, and createAllTables later
        // overwrites its row with INSERT OR REPLACE.
        _db.execSQL("DROP TABLE IF EXISTS `history`");
        _db.execSQL("DROP TABLE IF EXISTS `article`");
        _db.execSQL("DROP TABLE IF EXISTS `diet_ru`");
        _db.execSQL("DROP TABLE IF EXISTS `diet`");
        _db.execSQL("DROP TABLE IF EXISTS `exercises`");
        _db.execSQL("DROP TABLE IF EXISTS `set_ex`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds the RoomDatabase.Callback objects registered on the builder and is null
        // when none were added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database reference and invalidation tracker are set up before user callbacks run, so
        // queries issued from a callback's onOpen already work and are tracked.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Runs after migrations: each table's real schema, read with TableInfo.read, must equal
        // the expected one. Each column is given by name, type, NOT NULL flag and primary-key
        // position (1 for _id, 0 otherwise). The map's initial capacity matches the column count.
        final HashMap<String, TableInfo.Column> _columnsHistory = new HashMap<String, TableInfo.Column>(8);
        _columnsHistory.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
        _columnsHistory.put("exercises", new TableInfo.Column("exercises", "INTEGER", true, 0));
        _columnsHistory.put("calories", new TableInfo.Column("calories", "INTEGER", true, 0));
        _columnsHistory.put("minutes", new TableInfo.Column("minutes", "INTEGER", true, 0));
        _columnsHistory.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0));
        _columnsHistory.put("courseId", new TableInfo.Column("courseId", "INTEGER", true, 0));
        _columnsHistory.put("day", new TableInfo.Column("day", "INTEGER", true, 0));
        _columnsHistory.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistory = new TableInfo("history", _columnsHistory, _foreignKeysHistory, _indicesHistory);
        final TableInfo _existingHistory = TableInfo.read(_db, "history");
        // Example: if a migration added a ninth column to history, the found TableInfo has nine
        // columns, equals fails and opening the database aborts with both schemas in the message.
        if (! _infoHistory.equals(_existingHistory)) {
          throw new IllegalStateException("Migration didn't properly handle history(workout.fitness.weightlossapp.model.History).\n"
                  + " Expected:\n" + _infoHistory + "\n"
                  + " Found:\n" + _existingHistory);
        }
        // Nullable TEXT columns are declared with notNull false; a migration that made title NOT
        // NULL would fail this check.
        final HashMap<String, TableInfo.Column> _columnsArticle = new HashMap<String, TableInfo.Column>(4);
        _columnsArticle.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
        _columnsArticle.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsArticle.put("text", new TableInfo.Column("text", "TEXT", false, 0));
        _columnsArticle.put("language", new TableInfo.Column("language", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticle = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesArticle = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticle = new TableInfo("article", _columnsArticle, _foreignKeysArticle, _indicesArticle);
        final TableInfo _existingArticle = TableInfo.read(_db, "article");
        if (! _infoArticle.equals(_existingArticle)) {
          throw new IllegalStateException("Migration didn't properly handle article(workout.fitness.weightlossapp.model.Article).\n"
                  + " Expected:\n" + _infoArticle + "\n"
                  + " Found:\n" + _existingArticle);
        }
        final HashMap<String, TableInfo.Column> _columnsDietRu = new HashMap<String, TableInfo.Column>(5);
        _columnsDietRu.put("day", new TableInfo.Column("day", "INTEGER", true, 1));
        _columnsDietRu.put("breakfast", new TableInfo.Column("breakfast", "TEXT", false, 0));
        _columnsDietRu.put("snack", new TableInfo.Column("snack", "TEXT", false, 0));
        _columnsDietRu.put("lunch", new TableInfo.Column("lunch", "TEXT", false, 0));
        _columnsDietRu.put("dinner", new TableInfo.Column("dinner", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDietRu = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDietRu = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDietRu = new TableInfo("diet_ru", _columnsDietRu, _foreignKeysDietRu, _indicesDietRu);
        final TableInfo _existingDietRu = TableInfo.read(_db, "diet_ru");
        if (! _infoDietRu.equals(_existingDietRu)) {
          throw new IllegalStateException("Migration didn't properly handle diet_ru(workout.fitness.weightlossapp.model.diet.DietRu).\n"
                  + " Expected:\n" + _infoDietRu + "\n"
                  + " Found:\n" + _existingDietRu);
        }
        final HashMap<String, TableInfo.Column> _columnsDiet = new HashMap<String, TableInfo.Column>(5);
        _columnsDiet.put("day", new TableInfo.Column("day", "INTEGER", true, 1));
        _columnsDiet.put("breakfast", new TableInfo.Column("breakfast", "TEXT", false, 0));
        _columnsDiet.put("snack", new TableInfo.Column("snack", "TEXT", false, 0));
        _columnsDiet.put("lunch", new TableInfo.Column("lunch", "TEXT", false, 0));
        _columnsDiet.put("dinner", new TableInfo.Column("dinner", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDiet = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDiet = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDiet = new TableInfo("diet", _columnsDiet, _foreignKeysDiet, _indicesDiet);
        final TableInfo _existingDiet = TableInfo.read(_db, "diet");
        if (! _infoDiet.equals(_existingDiet)) {
          throw new IllegalStateException("Migration didn't properly handle diet(workout.fitness.weightlossapp.model.diet.DietEn).\n"
                  + " Expected:\n" + _infoDiet + "\n"
                  + " Found:\n" + _existingDiet);
        }
        // name comes first here, as in the CREATE statement, but order is irrelevant because
        // columns are compared by map key; _id is still primary-key position 1.
        final HashMap<String, TableInfo.Column> _columnsExercises = new HashMap<String, TableInfo.Column>(3);
        _columnsExercises.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsExercises.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
        _columnsExercises.put("video", new TableInfo.Column("video", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExercises = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExercises = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExercises = new TableInfo("exercises", _columnsExercises, _foreignKeysExercises, _indicesExercises);
        final TableInfo _existingExercises = TableInfo.read(_db, "exercises");
        if (! _infoExercises.equals(_existingExercises)) {
          throw new IllegalStateException("Migration didn't properly handle exercises(workout.fitness.weightlossapp.model.Exercise).\n"
                  + " Expected:\n" + _infoExercises + "\n"
                  + " Found:\n" + _existingExercises);
        }
        // set_ex is the last table checked; a failure in any earlier table throws before it is
        // reached.
        final HashMap<String, TableInfo.Column> _columnsSetEx = new HashMap<String, TableInfo.Column>(5);
        _columnsSetEx.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
        _columnsSetEx.put("exercise_id", new TableInfo.Column("exercise_id", "INTEGER", true, 0));
        _columnsSetEx.put("reps", new TableInfo.Column("reps", "INTEGER", true, 0));
        _columnsSetEx.put("day", new TableInfo.Column("day", "INTEGER", true, 0));
        _columnsSetEx.put("course_id", new TableInfo.Column("course_id", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSetEx = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSetEx = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSetEx = new TableInfo("set_ex", _columnsSetEx, _foreignKeysSetEx, _indicesSetEx);
        final TableInfo _existingSetEx = TableInfo.read(_db, "set_ex");
        if (! _infoSetEx.equals(_existingSetEx)) {
          throw new IllegalStateException("Migration didn't properly handle set_ex(workout.fitness.weightlossapp.model.SetEx).\n"
                  + " Expected:\n" + _infoSetEx + "\n"
                  + " Found:\n" + _existingSetEx);
        }
      }
    }, "10d252133657c8ac471e90b505643cd2", "258297bb55d89532b798b52ec1d966e5");
    // The helper configuration carries the database name from the Room builder and routes open
    // events to the RoomOpenHelper above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // Nothing is opened here; the factory only builds the helper, and the file is created or
    // migrated on the first getWritableDatabase or getReadableDatabase call.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Writes to these tables are recorded so Room observers of them are notified; a table missing
    // from this list would never trigger updates.
    return new InvalidationTracker(this, "history", "article", "diet_ru", "diet", "exercises", "set_ex");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six deletes share one transaction, so if any fails, endTransaction in the finally
      // block rolls all of them back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `history`");
      _db.execSQL("DELETE FROM `article`");
      _db.execSQL("DELETE FROM `diet_ru`");
      _db.execSQL("DELETE FROM `diet`");
      _db.execSQL("DELETE FROM `exercises`");
      _db.execSQL("DELETE FROM `set_ex`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint moves logged pages into the main file so VACUUM can shrink it;
      // VACUUM cannot run inside a transaction, so it is skipped when the caller holds an outer
      // one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public DataDao dataDao() {
    // Fast path without locking once the DAO exists; only the first callers contend for the lock.
    if (_dataDao != null) {
      return _dataDao;
    } else {
      synchronized(this) {
        if(_dataDao == null) {
          _dataDao = new DataDao_Impl(this);
        }
        return _dataDao;
      }
    }
  }
}
