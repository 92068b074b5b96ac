/*
 * Helpers that build new arrays through a caller-supplied creator, because a generic array cannot
 * be created directly.
 */
package com.mivivik.library.Utility;

import com.annimon.stream.function.Function;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ArrayUtils {

    /**
     * Concatenates in argument order, e.g. [a,b] and [c] give a length-3 array [a,b,c]. Null or no
     * arrays give arrayCreator(0), and a null element array throws when its length is read.
     */
    public static <T> T[] sum(final Function<Integer, T[]> arrayCreator, T[]... arrays) {
        if (arrays == null || arrays.length == 0) return arrayCreator.apply(0);
        int len = 0;
        for (T[] array : arrays) {
            len += array.length;
        }

        T[] newArray = arrayCreator.apply(len);

        int i = 0;
        for (T[] array : arrays) {
            System.arraycopy(array, 0, newArray, i, array.length);
            i += array.length;
        }

        return newArray;
    }

    /**
     * Keeps the original order and removes every occurrence equal to any entry in except, e.g.
     * [a,b,a,c] minus [a] gives [b,c].
     */
    public static <T> T[] except(final Function<Integer, T[]> arrayCreator, T[] array, T[] except) {
        List<T> list = new ArrayList<>(Arrays.asList(array));
        List<T> exceptedList = Arrays.asList(except);
        list.removeAll(exceptedList);

        return list.toArray(arrayCreator.apply(list.size()));
    }
}
