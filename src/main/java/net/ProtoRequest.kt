package net

import com.google.protobuf.MessageLite

/** A protobuf message for the host's [path], answered by a [respClass] message. */
class ProtoRequest<T>(
    val path: String,
    val body: MessageLite,
    val respClass: Class<T>,
    val callback: RequestCallback<T>
)
