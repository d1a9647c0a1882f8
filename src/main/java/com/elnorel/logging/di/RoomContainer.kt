/*
 * Opens the FusionDatabase once per instance and wires its session and event DAOs into a
 * RoomRepoImpl exposed as IRoomRepo.
 */
package com.elnorel.logging.di

import android.content.Context

import com.elnorel.logging.data.repository.RoomRepoImpl
import com.elnorel.logging.domain.repository.IRoomRepo
import com.elnorel.roomdb.core.FusionDatabase
import com.elnorel.roomdb.dao.EventDao
import com.elnorel.roomdb.dao.SessionDao

class RoomContainer(context: Context) {

    val fusionDatabase: FusionDatabase = FusionDatabase.createDatabase(context)

    val sessionDao: SessionDao = fusionDatabase.sessionDao()

    val eventDao: EventDao = fusionDatabase.eventDao()

    /**
     * Must follow the DAO properties, because property initializers run in order.
     */
    val roomRepo: IRoomRepo = RoomRepoImpl(sessionDao, eventDao)

}
