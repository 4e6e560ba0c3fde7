// Stand-in for the protobuf-lite runtime that the ads SDK carried (obfuscated in the decompiled
// app): just the types that ProtoMessage builds on.
package app.proto;

/** RawMessageInfo: a message's default instance, field layout and field names. */
public class MessageSchemaInfo {
    public final Object defaultInstance;
    public final String info;
    public final Object[] objects;

    public MessageSchemaInfo(Object defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
