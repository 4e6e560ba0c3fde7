// Stand-in for the protobuf-lite runtime that the ads SDK carried (obfuscated in the decompiled
// app): just the types that ProtoMessage builds on.
package app.proto;

import java.util.concurrent.ConcurrentHashMap;

/** GeneratedMessageLite: keeps each message class's default instance. */
public abstract class BaseMessage<M extends BaseMessage<M, B>, B> {
    public static final ConcurrentHashMap<Class<?>, BaseMessage<?, ?>> defaults = new ConcurrentHashMap<>();

    public static void registerDefaultInstance(Class<?> type, BaseMessage<?, ?> instance) {
        defaults.put(type, instance);
    }

    public abstract Object dynamicMethod(int method, Object arg0, Object arg1);
}
