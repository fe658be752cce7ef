/*
 * Single-list variant bound to the plain Payload type, adding no members.
 */
package com.bytedance.jedi.arch.ext.list

abstract class NonPayloadSingleListViewModel<T, S : IListState<T, Payload>> :
    ListViewModel<T, Payload, S>()
