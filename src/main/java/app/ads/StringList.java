/*
 * ArrayList of strings filled, in order, from the array given to its constructor; a null array
 * throws NullPointerException.
 */
package app.ads;

import java.io.Serializable;
import java.util.ArrayList;

public final class StringList extends ArrayList<String>
    implements Serializable
{

    public StringList(String as[])
    {
        for(String s : as)
            add(s);
    }
}
