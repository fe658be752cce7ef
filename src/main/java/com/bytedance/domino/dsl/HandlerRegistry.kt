/*
 * Exposes one factory that turns a string key into an XmlTileProxy.
 */
package com.bytedance.domino.dsl

import com.bytedance.domino.proxy.XmlTileProxy

object HandlerRegistry {
    val handlerFactory: (String) -> XmlTileProxy = { key -> XmlTileProxy(key) }
}
