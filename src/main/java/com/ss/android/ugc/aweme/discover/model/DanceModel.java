/*
 * A BaseModel whose checkParams rejects every argument list by returning false.
 */
package com.ss.android.ugc.aweme.discover.model;

import com.ss.android.ugc.aweme.common.BaseModel;

public class DanceModel extends BaseModel {
    @Override
    public boolean checkParams(Object... args) {
        return false;
    }
}
