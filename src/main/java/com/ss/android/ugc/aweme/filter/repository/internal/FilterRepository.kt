/*
 * Declares the filter repository as a jedi Repository whose values are HeaderModel.
 */
package com.ss.android.ugc.aweme.filter.repository.internal

import com.bytedance.jedi.model.repository.Repository

internal interface FilterRepository : Repository<HeaderModel>
