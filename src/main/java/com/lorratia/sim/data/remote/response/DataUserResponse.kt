/*
 * Wraps a DataUserModel with a status and message, all nullable.
 */
package com.lorratia.sim.data.remote.response

data class DataUserResponse(
        var status:Int?=null,
        var message:String?=null,
        var data:DataUserModel?=null
)
