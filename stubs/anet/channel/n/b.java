// Stand-in for an ACCS network helper (anet.channel, Umeng's push channel, not served; called by its
// shrunk name): readies the network layer before Umeng registers; there is none to ready.
package anet.channel.n;

public class b {
    public static void b() {
    }
}
