// Stand-in for the Google Mobile Ads SDK (obfuscated in the decompiled app), which cannot be had
// here: it initialises, answers its listeners and delivers a plain test ad; nothing is fetched.
package app.proto;

import java.util.HashSet;
import java.util.Set;

/** Request data builder; d holds the test device ids. */
public class wt {
    public final Set<String> d = new HashSet<>();
}
