// Stand-in for an unidentified library class (obfuscated h.m.b.m_2) that CommonUtil only prints.
package h.m.b;

public class m_2 {
}
