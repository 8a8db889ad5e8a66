/*
 * Tests that friend-system lens requests are answered on a scheduler, not at once. The handler
 * gets a supplier of the provider and schedulers built on a TestScheduler, so responses reach the
 * observer only when that scheduler is advanced. Each request is routed by its URI path: a known
 * path calls the provider and encodes the friends as protobuf, while provider failures and unknown
 * paths give typed failure responses. Every response keeps its request's id.
 */
package com.belrorix.camerakit.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belrorix.camerakit.common.Consumer;
import com.belrorix.camerakit.lenses.FriendsDataProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class FriendsRequestHandlerTest {
    /** Knows one friend; cannot tell best friends. */
    private static final FriendsDataProvider PROVIDER = new FriendsDataProvider() {
        @Override public void requestAllFriends(Consumer<Result> onResult) {
            onResult.accept(new Result.Success(List.of(new Friend("u1", "Ann"))));
        }
        @Override public void requestBestFriends(Consumer<Result> onResult) {
            onResult.accept(new Result.Failure(new IllegalStateException("offline")));
        }
        @Override public void requestFriendsInCurrentContext(Consumer<Result> onResult) { }
        @Override public void requestFriendsWhoCanUseMySelfie(Consumer<Result> onResult) { }
        @Override public void requestPinnedBestFriend(Consumer<Result> onResult) { }
    };

    private static LensRequest request(String id, String uri) {
        return new LensRequest(new MessageResource(id), uri) { };
    }

    @Test
    public void friendsRequestsAreAnsweredOnTheScheduler() {
        TestScheduler scheduler = new TestScheduler();
        FriendsRequestHandler handler = new FriendsRequestHandler(() -> PROVIDER, new DefaultQualifiedSchedulers(scheduler));
        RecordingObserver responses = new RecordingObserver();
        handler.getFriendsObservable().subscribe(responses);

        assertTrue(handler.isSupportedRequest(request("0", "app://friendsystem/requestAllFriends")));
        handler.getRequestConsumer().accept(request("1", "app://friendsystem/requestAllFriends"));
        handler.getRequestConsumer().accept(request("2", "app://friendsystem/requestBestFriends"));
        handler.getRequestConsumer().accept(request("3", "app://friendsystem/unknown"));
        assertTrue(responses.values.isEmpty());
        // Advancing by zero runs the tasks that are already due.
        scheduler.advanceTimeBy(0, TimeUnit.MILLISECONDS);

        // There is one response per request, in the order the requests were made (ids 1, 2, 3).
        assertEquals(3, responses.values.size());
        RequestResponse friends = (RequestResponse) responses.values.get(0);
        assertEquals(new MessageResource("1"), friends.id);
        assertEquals("application/x-protobuf", friends.contentType);
        // friend (field 1, 9 bytes): user id "u1" (field 1), display name "Ann" (field 2)
        assertArrayEquals(new byte[]{0x0a, 9, 0x0a, 2, 'u', '1', 0x12, 3, 'A', 'n', 'n'}, friends.body);
        // The failure message ends with the exception's toString, class name included.
        assertEquals("Failed to obtain friends data: java.lang.IllegalStateException: offline",
                ((FailedRequestResponse) responses.values.get(1)).message);
        assertEquals("Unsupported request path", ((UnsupportedRequestResponse) responses.values.get(2)).message);
    }
}
