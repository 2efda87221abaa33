// Stand-in for the IM SDK's event-bus method finder pieces (not in the project): how a found
// method is reached.
package cn.zensaro.reflect;

enum PropertyAccess {
    def, named, alias, short_
}
