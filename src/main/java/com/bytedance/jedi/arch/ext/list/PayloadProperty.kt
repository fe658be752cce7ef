/*
 * Implements a reflective property reference for the payload of an IListState. It reads the
 * payload through the state's substate and reports the name, owner and JVM getter signature that
 * reflection needs.
 */
package com.bytedance.jedi.arch.ext.list

import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * IListState 的 payload 属性引用
 */
internal class PayloadProperty : PropertyReference1() {

    override fun get(receiver: Any?): Any? {
        // Throws ClassCastException if the receiver is not an IListState or its substate is not a
        // ListState.
        return (((receiver as IListState<*, *>).substate as ListState<*, *>).payload)
    }

    override val name: String get() = "payload"

    // 所属的是 ListStateKt 文件类
    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinPackage(Class.forName("com.bytedance.jedi.arch.ext.list.ListStateKt"), "ext_list_release")

    /**
     * JVM descriptor of a static getPayload that takes an IListState and returns a Payload.
     */
    override fun getSignature(): String = "getPayload(Lcom/bytedance/jedi/arch/ext/list/IListState;)Lcom/bytedance/jedi/arch/ext/list/Payload;"

    companion object {
        /**
         * One shared reference object, so callers reuse it instead of creating a new one each
         * time.
         */
        val instance = PayloadProperty()
    }
}
