package com.bytedance.jedi.model.h.a

typealias c<K, V, K1, V1> = com.bytedance.jedi.model.sync.KeySync<K, V, K1, V1>
typealias a_2<K, V, K1, V1> = com.bytedance.jedi.model.sync.ListSync<K, V, K1, V1>
typealias d<K, V, K1, V1> = com.bytedance.jedi.model.sync.PredicatedSync<K, V, K1, V1>
