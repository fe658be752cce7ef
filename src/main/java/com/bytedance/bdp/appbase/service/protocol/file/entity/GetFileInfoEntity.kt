/*
 * Holds a file-info result: path, creation timestamp and size, exposed to Java as plain fields.
 */
package com.bytedance.bdp.appbase.service.protocol.file.entity

class GetFileInfoEntity {

    data class FileInfo(
        @JvmField val path: String, // 文件的路径
        @JvmField val createTime: Long, // 文件的创建时间戳
        @JvmField val size: Long // 文件的大小
    ) {
        /**
         * Replaces the data-class toString so the path appears quoted.
         */
        override fun toString(): String {
            return "FileInfo(path='$path', createTime=$createTime, size=$size)"
        }
    }

}
