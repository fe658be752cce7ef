/*
 * Declares no members, so an instance carries no data of its own.
 */
package com.bytedance.android.xr.xrsdk_api.model

class StopRingBody
