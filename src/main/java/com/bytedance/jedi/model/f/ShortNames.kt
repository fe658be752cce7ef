package com.bytedance.jedi.model.f

typealias d = com.bytedance.jedi.model.fetcher.RequestSource
