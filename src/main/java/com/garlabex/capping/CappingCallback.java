/*
 * One-method callback through which a finished CapInfo result is handed back.
 */
package com.garlabex.capping;

import com.garlabex.bcp.data.CapInfo;

public interface CappingCallback
{
    void onResult(CapInfo info);
}
