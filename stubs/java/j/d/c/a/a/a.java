// Stand-in for Guava's ListenableFuture (obfuscated j.d.c.a.a.a in the decompiled app): only the type.
package j.d.c.a.a;

public interface a<V> extends java.util.concurrent.Future<V> {
}
