package com.bytedance.jedi.model.repository

/** A repository: the one place that holds the request sources and caches of one kind of data. */
open class BaseRepository
