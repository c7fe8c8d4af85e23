package com.dingo.activities.net;

import org.springframework.http.client.SimpleClientHttpRequestFactory;

/**
 * Stand-in for the request factory library, which no registry serves: the client only sets its timeouts
 * through SimpleClientHttpRequestFactory, so this is that factory under the library's name.
 */
public class DingoHttpComponentsClientHttpRequestFactory extends SimpleClientHttpRequestFactory {
}
