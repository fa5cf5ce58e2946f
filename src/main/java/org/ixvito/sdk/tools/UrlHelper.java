package org.ixvito.sdk.tools;

import android.util.Pair;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

/**
 * Utility to parse urls.
 *
 */
public class UrlHelper {

    private static final String PARAMETER_SEPARATOR = "&";
    private static final String NAME_VALUE_SEPARATOR = "=";

    /**
     * <p>
     * Returns a list of name/value {@link Pair Pairs} as built from the
     * URI's query portion. For example, a URI of
     * {@code http://example.org/path/to/file?a=1&b=2&c=3} would return a list
     * of {@code a=1, b=2, c=3}.
     * </p>
     *
     *
     * @param uri
     *     The URI to parse
     * @param charset
     *     The character encoding to use
     *
     * @return a list of name/value {@link Pair Pairs} as built from
     * the URI's query portion.
     */
    public static List<Pair<String, String>> parse(final URI uri, final String charset) {
        List<Pair<String, String>> result = Collections.emptyList();
        final String query = uri.getRawQuery();
        if (query != null && query.length() > 0) {
            result = new ArrayList<Pair<String, String>>();
            parse(result, new Scanner(query), charset);
        }
        return result;
    }

    /**
     * Parse parameters.
     *
     * @param parameters list the parsed pairs are added to
     * @param scanner scanner over the raw query
     * @param charset the character encoding to use
     */
    public static void parse(final List<Pair<String, String>> parameters,
                             final Scanner scanner, final String charset) {
        scanner.useDelimiter(PARAMETER_SEPARATOR);
        while (scanner.hasNext()) {
            final String[] nameValue = scanner.next().split(NAME_VALUE_SEPARATOR, 2);
            if (nameValue.length == 0 || nameValue.length > 2)
                throw new IllegalArgumentException("bad parameter");

            final String name = decode(nameValue[0], charset);
            String value = null;
            if (nameValue.length == 2 && nameValue[1].length() > 0)
                value = decode(nameValue[1], charset);
            parameters.add(new Pair<String, String>(name, value));
        }
    }

    private static String decode(final String content, final String charset) {
        try {
            return URLDecoder.decode(content,
                    charset != null ? charset : "UTF-8");
        } catch (UnsupportedEncodingException problem) {
            throw new IllegalArgumentException(problem);
        }
    }
}
