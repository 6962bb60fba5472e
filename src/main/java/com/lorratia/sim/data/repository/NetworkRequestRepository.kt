package com.lorratia.sim.data.repository

import com.lorratia.sim.data.remote.handlerErrorResponse
import com.lorratia.sim.data.remote.messageErrorApi
import com.lorratia.sim.extensions.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import retrofit2.Response

/**
 * One remote call as a flow of State: Loading, then Success for each value fetchFromData gives
 * from the body kept in request, or Error with the message for the HTTP code (69 when a successful
 * answer has no readable body) or for the exception thrown.
 */
abstract class NetworkRequestRepository<RESULT, REQUEST> {

    var request: REQUEST? = null
        private set

    abstract suspend fun fetchFromRemote(): Response<REQUEST>

    abstract fun fetchFromData(): Flow<RESULT>

    fun asFlow(): Flow<State<RESULT>> = flow {
        emit(State.Loading())
        try {
            val response = fetchFromRemote()
            request = response.body()
            when {
                !response.isSuccessful -> emit(State.Error(handlerErrorResponse(response.code())))
                request == null -> emit(State.Error(handlerErrorResponse(69)))
                else -> emitAll(fetchFromData().map { State.Success(it) })
            }
        } catch (e: Exception) {
            emit(State.Error(messageErrorApi(e)))
        }
    }.flowOn(Dispatchers.IO)
}
