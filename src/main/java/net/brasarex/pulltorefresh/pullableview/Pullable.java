package net.brasarex.pulltorefresh.pullableview;

/**
 * 这个接口可以用在任何继承View的类上，只要在判断什么时候能下拉的时候，
 * 以canPullDown方法的return true来表示可以下拉
 */
public interface Pullable
{
	/**
	 * 判断是否可以下拉,如果不需要下拉功能可以直接return false
	 * 
	 * @return true如果可以下拉否则返回false
	 */
	boolean canPullDown();

}
