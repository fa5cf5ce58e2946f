/*
 * Maps compression strategies to Compress implementations in a static table filled once at class
 * load with zip and gzip. The instance methods look up the strategy and delegate to it in either
 * direction. Any strategy not in the table, including none, makes them throw
 * UnsupportedOperationException.
 */
package com.galnovex.uap.sns.protocol.parser.compress;

import com.galnovex.uap.sns.protocol.parser.CompressStrategy;

import java.util.HashMap;
import java.util.Map;

public class CompressManager {

/**
 * Shared by all instances and written only in the static block, so later calls only read it.
 */
private static final Map<CompressStrategy, Compress> compresses = new HashMap<CompressStrategy, Compress>();
	
	static{
		addCompress(CompressStrategy.zip, new ZipCompress());
		addCompress(CompressStrategy.gzip, new GzipCompress());
	}
	
	private static void addCompress(CompressStrategy strategy, Compress compress){
		CompressManager.compresses.put(strategy, compress);
	}
	
	private static Compress getCompress(CompressStrategy strategy){
		return compresses.get(strategy);
	}
	
	public byte[] compress(CompressStrategy strategy, String body){
		Compress compress = getCompress(strategy);
		if(compress == null) {
			// A null strategy finds no entry and then fails on strategy.name() with
			// NullPointerException instead.
			throw new UnsupportedOperationException("Compress method with strategy " + strategy.name() + "not supoorted");
		}
		return compress.compress(body);
	}

	/**
	 * Inverse of compress: bytes in, decompressed text out, using the same strategy lookup.
	 */
	public String deCompress(CompressStrategy strategy, byte[] body){
		Compress compress = getCompress(strategy);
		if(compress == null) {
			throw new UnsupportedOperationException("Compress method with strategy " + strategy.name() + "not supoorted");
		}
		return compress.deCompress(body);
	}
}
