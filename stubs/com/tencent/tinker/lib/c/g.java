// Stand-in for Tinker's UpgradePatch (hot-fix SDK, not served; the callers use its shrunk name):
// the patch processor handed to the installer. The stand-in applies no patch.
package com.tencent.tinker.lib.c;

public class g {
}
