/*
 * Room database for wallpaper URLs and saved drawing records, shared as one process-wide instance;
 * its queries run on whichever thread calls them, the main thread included.
 */
package com.evvonex.anime.dao;

import android.content.Context;

import androidx.room.Dao;
import androidx.room.Database;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.evvonex.anime.entitys.PaintingRecordEntity;
import com.evvonex.anime.entitys.PaintingWallpaperEntity;

import java.util.List;

@Database(entities = {PaintingWallpaperEntity.class, PaintingRecordEntity.class}, version = 1, exportSchema = false)
public abstract class DatabaseManager extends RoomDatabase {
    private static DatabaseManager instance;

    // Synchronized so that concurrent first calls build only one instance; the application context
    // keeps the singleton from holding on to an activity.
    public static synchronized DatabaseManager getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), DatabaseManager.class, "anime.db").allowMainThreadQueries().build();
        }
        return instance;
    }

    public abstract PaintingWallpaperDao getPaintingWallpaperDao();

    public abstract PaintingRecordDao getPaintingRecordDao();

    @Dao
    public interface PaintingWallpaperDao {
        /**
         * The default conflict strategy aborts, so a list that holds an already stored imgUrl
         * throws and none of the list is kept.
         */
        @Insert
        void insert(List<PaintingWallpaperEntity> list);

        @Query("SELECT * FROM PaintingWallpaperEntity")
        List<PaintingWallpaperEntity> queryAll();

        @Query("SELECT COUNT(*) FROM PaintingWallpaperEntity")
        int queryCount();
    }

    @Dao
    public interface PaintingRecordDao {
        @Insert
        void insert(PaintingRecordEntity entity);

        /**
         * Newest first; a null type matches no rows, since type = NULL is never true in SQL.
         */
        @Query("SELECT * FROM PaintingRecordEntity WHERE type = :type ORDER BY createTime DESC")
        List<PaintingRecordEntity> queryByType(String type);
    }
}
