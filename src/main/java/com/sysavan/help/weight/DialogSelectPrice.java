package com.sysavan.help.weight;

import android.content.Context;

/**
 * Attached popup offering the two price orders of the order hall; closes itself after a pick.
 */
public class DialogSelectPrice extends DialogSelectDistance
{

    public DialogSelectPrice(Context context)
    {
        super(context);
    }

    @Override
    protected String[] getOptions()
    {
        // Same positions as the parent list: position 0 means highest price first.
        return new String[]{"价格由高到低", "价格由低到高"};
    }
}
