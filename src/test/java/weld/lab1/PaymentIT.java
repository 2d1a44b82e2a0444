/*
 * Integration tests that drive the payment page over HTTP and check the server log. pay loads the
 * page to read the form id and view state, posts the form, and returns only the log text appended
 * in the meantime. assertInOrder then checks that the expected lines appear in sequence. Each test
 * appends a nanoTime suffix to its account so its lines can't be confused with those of earlier
 * runs.
 */
package weld.lab1;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse.BodyHandlers;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/**
 * Paga pelo formulario no WildFly iniciado pelo Maven e le o log do servidor.
 */
class PaymentIT {

	private static final URI PAGE = URI.create("http://localhost:8080/lab1/index.xhtml");
	private static final Path LOG = Path.of("target/wildfly-26.1.3.Final/standalone/log/server.log");

	/**
	 * The cookie manager keeps the session cookie from the GET, so the POST lands in the same
	 * session that issued the view state.
	 */
	private final HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();

	@Test
	void paymentIsAuditedAndCommitted() throws Exception {
		String account = "alice" + System.nanoTime();
		String log = pay(account, "10.50", 200);
		assertInOrder(log, "Start transaction for ", "SimplePaymentService.pay(",
				"Payment processed: account=" + account + ", amount=10.50",
				"Payment success: account=" + account + ", amount=10.50", "Transaction commited.");
		assertFalse(log.contains("Payment failed: account=" + account));
	}

	@Test
	void paymentWithoutPositiveAmountRollsBack() throws Exception {
		String account = "bob" + System.nanoTime();
		// A zero amount makes pay throw, and the server is expected to answer 500.
		String log = pay(account, "0", 500);
		assertInOrder(log, "Payment processed: account=" + account + ", amount=0",
				"Payment failed: account=" + account + ", amount=0", "Transaction rolledback.");
		assertFalse(log.contains("Payment success: account=" + account));
	}

	// envia o formulario e devolve o que o servidor registrou no log durante o pagamento
	private String pay(String account, String amount, int status) throws Exception {
		String page = client.send(HttpRequest.newBuilder(PAGE).build(), BodyHandlers.ofString()).body();
		// The form id prefixes every field name, so an id of f gives f:account, f:amount and
		// f:pay.
		String form = find(page, "<form id=\"([^\"]+)\"");
		String state = find(page, "name=\"javax.faces.ViewState\"[^>]*value=\"([^\"]+)\"");
		String body = form + "=" + form + "&" + form + ":account=" + account + "&" + form + ":amount=" + amount
				+ "&" + form + ":pay=Pay&javax.faces.ViewState=" + URLEncoder.encode(state, UTF_8);
		// Log length before the POST; the substring taken after it holds only what was written
		// during this request, provided the file only grows.
		int before = Files.readString(LOG).length();
		int answer = client.send(HttpRequest.newBuilder(PAGE).header("Content-Type", "application/x-www-form-urlencoded")
				.POST(HttpRequest.BodyPublishers.ofString(body)).build(), BodyHandlers.discarding()).statusCode();
		assertEquals(status, answer);
		return Files.readString(LOG).substring(before);
	}

	private static String find(String text, String regex) {
		Matcher matcher = Pattern.compile(regex).matcher(text);
		assertTrue(matcher.find(), regex + " not in " + text);
		return matcher.group(1);
	}

	private static void assertInOrder(String log, String... lines) {
		int at = 0;
		for (String line : lines) {
			// Each search starts at the previous match's start, not its end, so two identical
			// expected lines could both match the same text.
			at = log.indexOf(line, at);
			assertTrue(at >= 0, line + " not in order in:\n" + log);
		}
	}

}
