/*
 * Supplies the application context, the Room database and the data repository to the component,
 * each as a singleton. The constructor also initializes Hawk with the given context, so that
 * storage is ready as soon as the module exists, before any provider runs.
 */
package workout.fitness.weightlossapp.di;

import android.content.Context;

import androidx.room.Room;

import com.orhanobut.hawk.Hawk;

import dagger.Provides;

import javax.inject.Singleton;

import workout.fitness.weightlossapp.db.AppDatabase;
import workout.fitness.weightlossapp.db.DatabaseCopier;
import workout.fitness.weightlossapp.repository.DataRepository;
import workout.fitness.weightlossapp.repository.DefaultDataRepository;

@dagger.Module
public class DataModule {

    private Context mContext;

    private static final String DATABASE_NAME = "database.db";

    public DataModule(Context context) {
        this.mContext = context;
        Hawk.init(context).build();
    }

    @Provides
    @Singleton
    DataRepository provideDataRepository(final AppDatabase database, final Context context) {
        return new DefaultDataRepository(database, context);
    }

    @Provides
    @Singleton
    Context provideContext() {
        return mContext;
    }

    @Provides
    @Singleton
    AppDatabase provideAppDatabase(final Context context) {
        // The copier runs before the Room builder is created, so its work is finished before the
        // database named DATABASE_NAME is built.
        DatabaseCopier dbCopier = new DatabaseCopier(context);
        dbCopier.copyAttachedDatabase();
        return Room.databaseBuilder(context, AppDatabase.class, DATABASE_NAME).build();
    }
}
