// Stand-in for Tinker's UpgradePatch (hot-fix SDK, not served):
// the patch processor handed to the installer. The stand-in applies no patch.
package com.tencent.tinker.lib.patch;

public class UpgradePatch {
}
