/*
 * Declares an empty class with no fields, parameters or members.
 */
package com.bytedance.android.xr.xrsdk_api.model

class InviteParam
