/*
 * One saved drawing as a Room row: the file path, a type tag used for filtering and a creation
 * time used for newest-first order.
 */
package com.evvonex.anime.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class PaintingRecordEntity {
    /**
     * Left at 0 so that Room assigns the id.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
    public long createTime;
    public String path;
    public String type;

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setType(String type) {
        this.type = type;
    }
}
