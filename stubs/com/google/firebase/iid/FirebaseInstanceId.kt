/*
 * Stand-in for Firebase instance id, which needs Google Play services that no machine here has: its
 * task completes with a token made once per process.
 */
package com.google.firebase.iid

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseInstanceId private constructor() {
    private val result = InstanceIdResult(UUID.randomUUID().toString(), UUID.randomUUID().toString())

    val instanceId: Task<InstanceIdResult?>
        get() = Tasks.forResult(result)

    companion object {
        private val instance = FirebaseInstanceId()

        @JvmStatic
        fun getInstance() = instance
    }
}

class InstanceIdResult(val id: String, val token: String)
