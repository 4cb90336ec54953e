/*
 * Builds and resolves the dependency node for a barrier helper. d picks one side node of each
 * counted child widget from barrierType and links it into the run's h node, so those nodes end up
 * in h.l. It also links h with the barrier's own two nodes on that axis. a then resolves h from
 * the g values of the nodes in h.l, and e copies the resolved h.g into the widget's X or Y, so a
 * sees only nodes that d has already added.
 */
package unnamed;

import java.util.ArrayList;

public final class BarrierConstraintRun extends zs1 {
   public BarrierConstraintRun(jo widget) {
      super(widget);
   }

   // links the start node of this run and the given node in both directions
   public final void addDependency(hw node) {
      hw start = this.h;
      start.k.add(node);
      node.l.add(start);
   }

   /**
    * Scans h.l once for the smallest and largest g. barrierType 0 or 2 takes the minimum and any
    * other type the maximum, then adds the margin and passes the result to d. Example: g values
    * 10, 30 and 20 with margin 5 give 15 for type 0 and 35 for type 1. With an empty h.l, min
    * stays -1 and max stays 0, so types 0 and 2 pass margin - 1 and other types pass margin.
    */
   @Override
   public final void a(LayoutPass pass) {
      BarrierHelper barrier = (BarrierHelper) this.b;
      int barrierType = barrier.barrierType;
      hw start = this.h;
      ArrayList targets = start.l;
      int size = targets.size();
      int max = 0;
      int min = -1;
      int index = 0;
      while (index < size) {
         Object target = targets.get(index);
         index++;
         int value = ((hw) target).g;
         if (min == -1 || value < min) {
            min = value;
         }

         if (max < value) {
            max = value;
         }
      }

      if (barrierType != 0 && barrierType != 2) {
         start.d(max + barrier.margin);
         return;
      }
      start.d(min + barrier.margin);
   }

   /**
    * Only a BarrierHelper widget is handled. h.b is always set, and types 0 to 3 set h.e to 4 to 7
    * respectively. Children whose f0 is 8 are skipped unless allowsGoneWidget is set. Child links
    * run the opposite way to addDependency, so only child nodes land in h.l for a to read. Any
    * other barrierType leaves h unlinked.
    */
   @Override
   public final void d() {
      jo widget = this.b;
      if (widget instanceof BarrierHelper) {
         hw start = this.h;
         start.b = true;
         ArrayList targets = start.l;
         BarrierHelper barrier = (BarrierHelper) widget;
         int barrierType = barrier.barrierType;
         boolean allowsGone = barrier.allowsGoneWidget;
         int i = 0;
         if (barrierType != 0) {
            if (barrierType == 1) {
               start.e = 5;
               for (; i < barrier.widgetCount; i++) {
                  jo child = barrier.widgets[i];
                  if (allowsGone || child.f0 != 8) {
                     hw node = child.d.i;
                     node.k.add(start);
                     targets.add(node);
                  }
               }
               this.addDependency(this.b.d.h);
               this.addDependency(this.b.d.i);
               return;
            }

            if (barrierType == 2) {
               start.e = 6;
               for (; i < barrier.widgetCount; i++) {
                  jo child = barrier.widgets[i];
                  if (allowsGone || child.f0 != 8) {
                     hw node = child.e.h;
                     node.k.add(start);
                     targets.add(node);
                  }
               }
               this.addDependency(this.b.e.h);
               this.addDependency(this.b.e.i);
               return;
            }

            if (barrierType == 3) {
               start.e = 7;
               for (; i < barrier.widgetCount; i++) {
                  jo child = barrier.widgets[i];
                  if (allowsGone || child.f0 != 8) {
                     hw node = child.e.i;
                     node.k.add(start);
                     targets.add(node);
                  }
               }
               this.addDependency(this.b.e.h);
               this.addDependency(this.b.e.i);
               return;
            }
         } else {
            start.e = 4;
            for (; i < barrier.widgetCount; i++) {
               jo child = barrier.widgets[i];
               if (allowsGone || child.f0 != 8) {
                  hw node = child.d.h;
                  node.k.add(start);
                  targets.add(node);
               }
            }
            this.addDependency(this.b.d.h);
            this.addDependency(this.b.d.i);
         }
      }
   }

   /**
    * Types 0 and 1 write the resolved h.g to the widget's X and every other type writes it to Y;
    * widgets that are not a BarrierHelper are left alone.
    */
   @Override
   public final void e() {
      jo widget = this.b;
      if (widget instanceof BarrierHelper) {
         int barrierType = ((BarrierHelper) widget).barrierType;
         hw start = this.h;
         if (barrierType != 0 && barrierType != 1) {
            widget.Y = start.g;
            return;
         }

         widget.X = start.g;
      }
   }

   @Override
   public final void f() {
      this.c = null;
      this.h.c();
   }

   @Override
   public final boolean k() {
      return false;
   }
}
