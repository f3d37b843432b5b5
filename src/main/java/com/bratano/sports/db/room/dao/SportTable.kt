/*
 * Room entity for one sport entry; an id of 0 lets Room generate the key on insert.
 */
package com.bratano.sports.db.room.dao

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class SportTable(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    var icon: Int = 0,
    var name: String = "",
    var minute: Int = 0,
    var type: Int = 0
)
