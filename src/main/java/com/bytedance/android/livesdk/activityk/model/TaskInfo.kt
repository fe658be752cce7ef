package com.bytedance.android.livesdk.activityk.model

/** A timed task's answer from the task services. */
class TaskInfo
