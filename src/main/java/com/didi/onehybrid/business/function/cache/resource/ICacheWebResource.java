package com.didi.onehybrid.business.function.cache.resource;

/** A resource an interceptor chain answers with. */
public interface ICacheWebResource {
}
