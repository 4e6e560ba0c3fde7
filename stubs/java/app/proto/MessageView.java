// Stand-in for the protobuf-lite runtime that the ads SDK carried (obfuscated in the decompiled
// app): just the types that ProtoMessage builds on.
package app.proto;

/** MessageLiteOrBuilder. */
public interface MessageView {
}
