package com.norsarix.mvp;

public final class R {
	private R(){
	}
	public static final class string{
		
		public static final int hello_blank_fragment = 2131886724;
		
		private string(){
		}
	}
}
