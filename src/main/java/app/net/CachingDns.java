/*
 * OkHttp Dns resolver that remembers, per hostname, the first address the system returned. A
 * cached host gets a one-element list with no new lookup; an uncached host is resolved with
 * InetAddress.getAllByName, its first address stored, and the whole array returned. An empty
 * result throws NoSuchElementException, and a NullPointerException from the platform lookup is
 * wrapped in UnknownHostException. Every failure leaves through sneakyThrow unchanged.
 */
package app.net;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Dns;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;

public final class CachingDns implements Dns {
    /**
     * Concurrent map, as requests on several threads resolve through one instance; entries never
     * expire.
     */
    public final ConcurrentHashMap<String, InetAddress> dnsCache = new ConcurrentHashMap<>();

    @Override
    public List<InetAddress> lookup(String str) {
        try {
            Intrinsics.checkNotNullParameter(str, "hostname");
            // Once cached, a host yields only the stored first address: a host resolving to A and
            // B gives [A, B] on the first call, then [A] on every later call.
            if (dnsCache.containsKey(str)) {
                InetAddress inetAddress = dnsCache.get(str);
                if (inetAddress != null) {
                    return ArraysKt.toList(new InetAddress[]{inetAddress});
                }
            }
            try {
                InetAddress[] allByName = InetAddress.getAllByName(str);
                if (allByName != null) {
                    Intrinsics.checkNotNullParameter(allByName, "<this>");
                    boolean z = !(allByName.length == 0);
                    if (z) {
                        InetAddress inetAddress2 = allByName[0];
                        if (inetAddress2 != null) {
                            // Only the first address is cached; the rest of the array is returned
                            // this time but never remembered.
                            dnsCache.put(str, inetAddress2);
                        }
                    } else if (!z) {
                        throw new NoSuchElementException("Array is empty.");
                    }
                }
                Intrinsics.checkNotNullExpressionValue(allByName, "inetAddress");
                return ArraysKt.toList((InetAddress[]) Arrays.copyOf(allByName, allByName.length));
            } catch (NullPointerException e2) {
                UnknownHostException unknownHostException = new UnknownHostException("Broken system behaviour for dns lookup of " + str);
                unknownHostException.initCause(e2);
                throw unknownHostException;
            }
        } catch (Throwable thrown) {
            // Rethrowing through sneakyThrow lets any checked exception pass out of lookup
            // unchanged, not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
