package com.bytedance.jedi.model.repository

/** A repository whose stored values are [V]. */
interface Repository<V>
